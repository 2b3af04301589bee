// Stand-in for Firebase Common's registrar version extractors (target SDK, min SDK, device form factor,
// installer), as ResultHandler.extract (a library part of app/gratitude/loaders/ResultHandler.kt)
// calls them. Not the real SDK; nothing is registered.
package com.google.firebase

import android.content.Context

class FirebaseCommonRegistrar {
    companion object {
        @JvmStatic
        fun targetSdkVersion(context: Context): String = context.applicationInfo.targetSdkVersion.toString()

        @JvmStatic
        fun minSdkVersion(context: Context): String = context.applicationInfo.minSdkVersion.toString()

        /**
         * Always empty here; Firebase reports a form factor such as tv or watch when the device
         * has one.
         */
        @JvmStatic
        fun deviceFormFactor(context: Context): String = ""

        @JvmStatic
        fun installer(context: Context): String = context.packageManager.getInstallerPackageName(context.packageName) ?: ""
    }
}
