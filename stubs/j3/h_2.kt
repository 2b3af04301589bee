// Stands in for an obfuscated kotlin-reflect internal (ClassifierDescriptor) taken by
// app/storage/JoinCircleListener.kt's (classifier, arguments, outer type) constructor.
package j3

class h_2
