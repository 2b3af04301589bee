package app.adapters

// The adapters' names for the view holders and the row mapper written in Java here.
typealias GratitudeViewHolder = GratitudeItemViewHolder
typealias SuggestionViewHolder = ButtonViewHolder
typealias AffirmationViewHolder = AffirmationItemViewHolder
typealias CircleOptionViewHolder = SelectionViewHolder
typealias ItemViewHolder = GratitudeDetailsViewHolder
typealias PromptViewHolder = BindingViewHolderViewData
typealias BindingMapper = GratitudeDetailsBindingMapper
