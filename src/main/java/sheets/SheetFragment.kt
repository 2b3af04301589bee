package sheets

typealias SheetFragment = com.google.android.material.bottomsheet.BottomSheetDialogFragment
