/*
 * Shows a list whose positions 0 and 1 are fixed "my entries" and "community" rows, followed by
 * circles, with a new-circle row at addButtonIndex. The caller sets count and addButtonIndex.
 * getItemViewType and onBindViewHolder then work out each row's role by comparing its position
 * against them. Every view type inflates the same row layout. Each created holder sends its row
 * clicks to a SelectionCallback until the parent detaches.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.gratitude.presenters.SubscribeAction
import app.ui.SingleEventLiveData
import com.jakewharton.rxbinding.view.RxView
import com.daltania.gratitudeplus.R
import com.daltania.gratitudeplus.models.Circle
import app.binding.RowCircleItemBinding

class CircleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This must be assigned before any circle row is bound, because onBindViewHolder reads it at
     * index position - 2.
     */
    lateinit var circles: ArrayList<Circle>
    var count = 0
    var addButtonIndex = 0
    var lastIndex = 0
    val clickSubject = SingleEventLiveData()
    val longClickSubject = SingleEventLiveData()
    val addSubject = SingleEventLiveData()
    val selectSubject = SingleEventLiveData()

    override fun getItemCount(): Int {
        return count
    }

    /**
     * The fixed positions are tested first, so an addButtonIndex of 0 or 1 still yields type 1 or
     * 2. With addButtonIndex 5, positions 2 to 4 are type 3 and position 5 is type 4.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            1
        } else if (position == 1) {
            2
        } else if (position == addButtonIndex) {
            4
        } else {
            3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: CircleViewHolder = holder as CircleViewHolder
        val binding: RowCircleItemBinding = viewHolder.binding
        val context: Context = binding.root.context
        val circleName: View = binding.nameText
        val circleNameBig: TextView = binding.subtitleText
        val imageView: ImageView = binding.circleIcon
        if (position == 0) {
            imageView.setVisibility(View.VISIBLE)
            circleName.setVisibility(View.GONE)
            imageView.setImageResource(R.drawable.ic_my_entries)
            circleNameBig.setText(context.getString(R.string.my_entries))
            viewHolder.applySelection(binding, position, context, false)
        } else if (position == 1) {
            imageView.setVisibility(View.VISIBLE)
            circleName.setVisibility(View.GONE)
            imageView.setImageResource(R.mipmap.explore_icon)
            circleNameBig.setText(context.getString(R.string.community))
            viewHolder.applySelection(binding, position, context, false)
        } else if (position >= 2 && position < viewHolder.adapter.addButtonIndex) {
            val circle: Circle = viewHolder.adapter.circles.get(position - 2)
            binding.setCircle(circle)
            circleNameBig.setText(circle.circleName)
            viewHolder.applySelection(binding, position, context, true)
        } else if (position == viewHolder.adapter.addButtonIndex) {
            imageView.setVisibility(View.VISIBLE)
            circleName.setVisibility(View.GONE)
            imageView.setImageResource(R.drawable.ic_add)
            circleNameBig.setText(context.getString(R.string.new_circle))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.getContext()).inflate(R.layout.row_circle_item, parent, false)
        val binding: RowCircleItemBinding? = DataBindingUtil.bind(view)
        val viewHolder = CircleViewHolder(this, binding!!)
        viewHolder.bindingAdapterPosition
        // The whole-row click stream lives until the parent detaches; viewType is how the row role
        // reaches the click handling.
        RxView.clicks(binding.root)
            .takeUntil(RxView.detaches(parent))
            .subscribe(SubscribeAction(SelectionCallback(this, viewType, binding, viewHolder), 21))
        return viewHolder
    }
}
