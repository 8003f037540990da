/*
 * Binds list items into one of two card layouts, picked by the constructor that built the holder.
 * The first constructor sizes the image and text from the adapter's size setting and positions the
 * image vertically. The second sends action-button clicks to a dispatcher built with the adapter
 * and the value 1. bind casts the stored binding back by layoutType and fills it from the item.
 */
package app.chat.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.forms.RegisterAgeBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Product

/**
 * The holder serves two layouts. Type 0 wraps EmptyStateBinding and type 1 wraps RegisterAgeBinding, and
 * bind casts viewBinding by that type.
 */
class ProductCardHolder : SelectableHolder {
    val layoutType: Int
    val viewBinding: Any

    constructor(adapter: BaseItemAdapter, binding: EmptyStateBinding) : super(adapter, binding.rootLayout) {
        layoutType = 0
        viewBinding = binding
        val context = adapter.context
        val titleText = binding.titleText as MaterialTextView
        val headerText = binding.detailsText as MaterialTextView
        val imageParams = (binding.imageView as AppCompatImageView).layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        // The bias places the image between the top (0) and the bottom (1) of its constraints.
        imageParams.verticalBias = adapter.overlayAlpha
        // Ordinal 0 gives a 128 dp image, or 256 px at density 2. Ordinal 1 gives 84 dp, or 168 px
        // at density 2.
        when (adapter.size.ordinal) {
            0 -> {
                val px = (context.resources.displayMetrics.density * 128f).toInt()
                imageParams.height = px
                imageParams.width = px
                // Unit 0 means pixels, so each dimension's pixel value is applied as is.
                titleText.setTextSize(0, context.resources.getDimension(2131166118))
                headerText.setTextSize(0, context.resources.getDimension(2131166115))
            }
            1 -> {
                val px = (context.resources.displayMetrics.density * 84f).toInt()
                imageParams.height = px
                imageParams.width = px
                titleText.setTextSize(0, context.resources.getDimension(2131166115))
                headerText.setTextSize(0, context.resources.getDimension(2131166113))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    constructor(adapter: ProductAdapter, binding: RegisterAgeBinding) : super(adapter, binding.rootLayout) {
        layoutType = 1
        viewBinding = binding

        val actionButton = binding.actionButton as MaterialButton
        actionButton.setOnClickListener(
            OnClickDispatcher(adapter, 1)
        )
    }

    override fun bind(item: Item) {
        when (layoutType) {
            0 -> {
                val cardBinding = viewBinding as EmptyStateBinding
                // An exception while setting the image or texts is printed, not thrown, and the
                // card may be left partly bound.
                try {
                    (cardBinding.imageView as AppCompatImageView).setImageResource(item.imageRes)
                    (cardBinding.titleText as MaterialTextView).setText(item.titleRes)
                    (cardBinding.detailsText as MaterialTextView).setText(item.detailsRes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Layout type 1 assumes the item is a Product; any other Item type throws
                // ClassCastException.
                val product = item as Product
                val headerBinding = viewBinding as RegisterAgeBinding
                val headerText = headerBinding.messageText as AppCompatTextView
                headerText.setText(product.successMessage)
            }
        }
    }
}
