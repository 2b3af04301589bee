package dialogs

typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
