// Stands in for kotlin-reflect's annotation descriptor, reached only by metadata/types/DispatchFunction.kt.
package model

interface Qualifier
