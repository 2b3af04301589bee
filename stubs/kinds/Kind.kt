// Stands in for kotlin-reflect's FunctionClassKind, named by kinds/KindWithArity.kt.
package kinds

class Kind
