// Stands in for kotlin-reflect's Java member and constructor descriptors, reached only by
// metadata/types/DispatchFunction.kt.
package declarations

import types.TypeReplacement

interface ElementBase

interface DeclaredElement : ElementBase

interface ConstructorElement {
    fun substitute(replacement: TypeReplacement): ConstructorElement
}
