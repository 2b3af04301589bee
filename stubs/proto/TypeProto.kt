// Stands in for kotlin-reflect's metadata protobuf classes ProtoBuf.Type (and its Builder) and
// ProtoBuf.TypeTable, reached only by app/dispatch/TypeTable.kt; only the members it calls.
package proto

class TypeProto {
    val isInitialized: Boolean get() = true

    class Builder(private val type: TypeProto) {
        var hasFlag = false
        var bitField0 = 0

        /**
         * Returns the passed type unchanged, ignoring hasFlag and bitField0; the real Builder
         * builds a new message.
         */
        fun build(): TypeProto = type
    }

    companion object {
        @JvmStatic
        fun newBuilder(type: TypeProto): Builder = Builder(type)
    }
}

class TypeTableProto(val bitField0: Int, val typeList: List<TypeProto>, val firstNonNullableType: Int)
