package inject

typealias InstanceProvider<T> = javax.inject.Provider<T>
