/*
 * MergedDataBinderMapper consults every mapper added to it, so registering the app's mapper in the
 * constructor lets binding lookups for this app's layouts resolve.
 */
package androidx.databinding;

/**
 * Stands in for the mapper the data-binding compiler generates: DataBindingUtil creates this class
 * by name and asks it for every binding, and it hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.daltania.gratitudeplus.DataBinderMapperImpl());
  }
}
