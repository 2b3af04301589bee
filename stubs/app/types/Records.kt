// Stands in for kotlin-reflect's constant values (ArrayValue, KClassValue, AnnotationValue)
// and its annotation-argument holder, as app/sync/UserProfileSync.kt's visitor (a library part) builds them.
package app.types


class TypeRecord(val type: Any?, val arrayDimensions: Int)

class ArrayRecord(val type: TypeRecord, val values: List<Any?>)

class ArgumentRecord

class ConditionHolder(val argument: ArgumentRecord)

class ConditionRecord(val value: ConditionHolder)
