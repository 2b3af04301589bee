/*
 * Wraps a list of TypeProto messages for lookup by index, built either directly or from a
 * TypeTableProto.
 */
package app.dispatch

import proto.TypeProto
import proto.TypeTableProto
import protobuf.UnexpectedOptionException

class TypeTable(val types: List<TypeProto>) {

    constructor(typeTable: TypeTableProto) :
            this(
                if ((typeTable.bitField0 and 1) == 1) {
                    val types: List<TypeProto> = typeTable.typeList
                    val firstNonNullable = typeTable.firstNonNullableType
                    val result = ArrayList<TypeProto>(types.size)

                    for ((i, type) in types.withIndex()) {
                        var item = type
                        if (i >= firstNonNullable) {
                            val builder = TypeProto.newBuilder(type)
                            builder.hasFlag = true
                            (builder.bitField0) = builder.bitField0 or 2
                            item = builder.build()

                            // A rebuilt type that isn't initialized stops construction.
                            if (!item.isInitialized) {
                                throw UnexpectedOptionException()
                            }
                        }
                        result.add(item)
                    }
                    result
                } else {
                    typeTable.typeList
                }
            )

    /**
     * An index outside types throws IndexOutOfBoundsException.
     */
    fun getType(index: Int): TypeProto {
        return types[index]
    }
}
