// Stands in for kotlinx-metadata's JvmMemberSignature, the base of metadata/types/*Signature.kt.
package metadata.types

abstract class JvmSignature {
    abstract fun asString(): String
}
