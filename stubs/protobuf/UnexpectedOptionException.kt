// Stands in for kotlin-reflect's protobuf UninitializedMessageException, thrown by app/dispatch/TypeTable.kt.
package protobuf

class UnexpectedOptionException : RuntimeException()
