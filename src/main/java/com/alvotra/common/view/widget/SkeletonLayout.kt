/*
 * A FrameLayout that lays loading, empty, error and app-registered state views over its own
 * content. Attributes read in init fill the properties. Each state view is inflated the first time
 * it is needed, added as a child at viewAddPosition, and then kept and toggled between VISIBLE and
 * INVISIBLE. Once mInitialized is set, the property setters push changes into views that are
 * already inflated, while each state's onLayoutGenerated applies the current values at inflation.
 * Loading is tracked apart from the single current state, so it can show over an empty or error
 * view; custom states need registerState before showState or getStateView.
 */
package com.alvotra.common.view.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alvotra.common.R

class SkeletonLayout(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {
    companion object {
        /**
         * Keys into mLayouts and values of state. A custom key given to registerState must differ
         * from these two, because the when in generateStateLayout picks the built-in classes for
         * them first. It must also differ from DEFAULT_VALUE, which hideState reads as no state.
         */
        const val EMPTY = 0x998
        const val ERROR = 0x999
        /**
         * Marks an unset image or retry id and a state of none. As viewAddPosition, -1 makes
         * addView append the state view after the existing children.
         */
        private const val DEFAULT_VALUE = -1
        private val DEFAULT_LOADING_LAYOUT_RESOURCE = R.layout.skeleton_layout_loading
        private val DEFAULT_EMPTY_LAYOUT_RESOURCE = R.layout.skeleton_layout_empty
        private val DEFAULT_ERROR_LAYOUT_RESOURCE = R.layout.skeleton_layout_error

        private val DEFAULT_LOADING_IMAGE_ID = R.id.iv_loading
        private val DEFAULT_LOADING_TEXT_ID = R.id.tv_loading
        private val DEFAULT_EMPTY_IMAGE_ID = R.id.iv_empty
        private val DEFAULT_EMPTY_TEXT_ID = R.id.tv_empty
        private val DEFAULT_ERROR_IMAGE_ID = R.id.iv_error
        private val DEFAULT_ERROR_TEXT_ID = R.id.tv_error
        private val DEFAULT_ERROR_BTN_TEXT_ID = R.id.btn_retry_error

    }

    /**
     * Child index given to addView for every inflated state view. init replaces this 0 with the
     * attribute, whose default is -1. A later index draws above earlier FrameLayout children, so 0
     * would put the overlay beneath the content.
     */
    var viewAddPosition = 0

    /**
     * Inflated state wrappers keyed by state. An entry is made once in generateStateLayout and
     * reused; the loading wrapper is not stored here.
     */
    private val mLayouts = SparseArray<StatefulLayout>()
    /**
     * Custom state classes are created with Class.newInstance, so each needs an accessible
     * no-argument constructor.
     */
    private val mLayoutClasses: SparseArray<Class<out StatefulLayout>> by lazy { SparseArray<Class<out StatefulLayout>>() }

    var loadingResource = DEFAULT_LOADING_LAYOUT_RESOURCE

    var loadingImage = DEFAULT_VALUE
        set(value) {
            field = value
            if (!mInitialized) return
            // A custom loading layout has no known image id, so the value is only stored.
            if (loadingResource == DEFAULT_LOADING_LAYOUT_RESOURCE) {
                loadingLayout?.layout?.findViewById<ImageView>(DEFAULT_LOADING_IMAGE_ID)?.setImageResource(value)
            }
        }

    var loadingText: CharSequence? = null
        set(value) {
            // showLoading() passes loadingText back to this setter, and the equality check skips a
            // redundant view update.
            if (field == value) return
            field = value
            if (!mInitialized) return
            loadingLayout?.layout?.findViewById<TextView>(DEFAULT_LOADING_TEXT_ID)?.text = value
        }

    var loadingInterceptTouch: Boolean = true
        set(value) {
            field = value
            if (!mInitialized) return
            // A clickable overlay consumes taps, so views underneath do not receive them while
            // loading shows.
            loadingLayout?.layout?.isClickable = value
        }

    var loadingBackground: Drawable? = null
        set(value) {
            field = value
            if (!mInitialized) return
            loadingLayout?.layout?.background = value
        }

    var emptyResource = DEFAULT_EMPTY_LAYOUT_RESOURCE

    var emptyImage = DEFAULT_VALUE
        set(value) {
            field = value
            if (!mInitialized) return
            if (emptyResource == DEFAULT_EMPTY_LAYOUT_RESOURCE) {
                mLayouts.get(EMPTY)?.layout?.findViewById<ImageView>(DEFAULT_EMPTY_IMAGE_ID)?.setImageResource(value)
            }
        }

    var emptyText: CharSequence? = null
        set(value) {
            field = value
            if (!mInitialized) return
            if (emptyResource == DEFAULT_EMPTY_LAYOUT_RESOURCE) {
                mLayouts.get(EMPTY)?.layout?.findViewById<TextView>(DEFAULT_EMPTY_TEXT_ID)?.text = value
            }
        }

    var emptyRetryBtnId = DEFAULT_VALUE
        set(value) {
            field = value
            if (!mInitialized) return
            // Rebinds the current listener to the new id; the button with the old id keeps its
            // listener.
            mLayouts.get(EMPTY)?.layout?.findViewById<View>(value)?.setOnClickListener(emptyRetryListener)
        }

    var emptyRetryListener: View.OnClickListener? = null
        set(value) {
            field = value
            if (emptyRetryBtnId != DEFAULT_VALUE) {
                mLayouts.get(EMPTY)?.layout?.findViewById<View>(emptyRetryBtnId)?.setOnClickListener(value)
            }
        }

    var emptyInterceptTouch: Boolean = true
        set(value) {
            field = value
            if (!mInitialized) return
            mLayouts.get(EMPTY)?.layout?.isClickable = value
        }

    var emptyBackground: Drawable? = null
        set(value) {
            field = value
            if (!mInitialized) return
            mLayouts.get(EMPTY)?.layout?.background = value
        }


    var errorResource = DEFAULT_ERROR_LAYOUT_RESOURCE

    var errorImage = DEFAULT_VALUE
        set(value) {
            field = value
            if (!mInitialized) return
            if (errorResource == DEFAULT_ERROR_LAYOUT_RESOURCE) {
                mLayouts.get(ERROR)?.layout?.findViewById<ImageView>(DEFAULT_ERROR_IMAGE_ID)?.setImageResource(value)
            }
        }

    var errorText: CharSequence? = null
        set(value) {
            field = value
            if (!mInitialized) return
            if (errorResource == DEFAULT_ERROR_LAYOUT_RESOURCE) {
                mLayouts.get(ERROR)?.layout?.findViewById<TextView>(DEFAULT_ERROR_TEXT_ID)?.text = value
            }
        }

    /**
     * Defaults to the built-in retry button, unlike emptyRetryBtnId, so errorRetryListener works
     * on the default error layout without setting an id.
     */
    var errorRetryBtnId = DEFAULT_ERROR_BTN_TEXT_ID
        set(value) {
            field = value
            if (!mInitialized) return
            mLayouts.get(ERROR)?.layout?.findViewById<View>(value)?.setOnClickListener(errorRetryListener)
        }

    var errorRetryListener: View.OnClickListener? = null
        set(value) {
            field = value
            mLayouts.get(ERROR)?.layout?.findViewById<View>(errorRetryBtnId)?.setOnClickListener(value)
        }

    var errorRetryBtnText: CharSequence? = null
        set(value) {
            field = value
            if (!mInitialized) return
            if (errorResource == DEFAULT_ERROR_LAYOUT_RESOURCE) {
                mLayouts.get(ERROR)?.layout?.findViewById<Button>(DEFAULT_ERROR_BTN_TEXT_ID)?.text = value
            }
        }

    var errorInterceptTouch: Boolean = true
        set(value) {
            field = value
            if (!mInitialized) return
            mLayouts.get(ERROR)?.layout?.isClickable = value
        }

    var errorBackground: Drawable? = null
        set(value) {
            field = value
            if (!mInitialized) return
            mLayouts.get(ERROR)?.layout?.background = value
        }

    /**
     * Kept apart from mLayouts and state, so showing or hiding loading never changes which state
     * view is current.
     */
    private var loadingLayout: LoadingState? = null

    // Setters only update existing views once the attributes have been read
    private var mInitialized = false

    init {
        // While init runs, mInitialized is false, so every setter below only stores its value;
        // getText and getDrawable give null for an absent attribute.
        var array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SkeletonLayout)
        viewAddPosition = array.getInt(R.styleable.SkeletonLayout_viewAddPosition, DEFAULT_VALUE)
        loadingResource = array.getResourceId(R.styleable.SkeletonLayout_loadingLayout, DEFAULT_LOADING_LAYOUT_RESOURCE)
        loadingImage = array.getResourceId(R.styleable.SkeletonLayout_loadingImage, DEFAULT_VALUE)
        loadingText = array.getText(R.styleable.SkeletonLayout_loadingText)
        loadingInterceptTouch = array.getBoolean(R.styleable.SkeletonLayout_loadingInterceptTouch, true)
        loadingBackground = array.getDrawable(R.styleable.SkeletonLayout_loadingBackground)


        emptyResource = array.getResourceId(R.styleable.SkeletonLayout_emptyLayout, DEFAULT_EMPTY_LAYOUT_RESOURCE)
        emptyImage = array.getResourceId(R.styleable.SkeletonLayout_emptyImage, DEFAULT_VALUE)
        emptyText = array.getText(R.styleable.SkeletonLayout_emptyText)
        emptyRetryBtnId = array.getResourceId(R.styleable.SkeletonLayout_emptyRetryBtnId, DEFAULT_VALUE)
        emptyInterceptTouch = array.getBoolean(R.styleable.SkeletonLayout_emptyInterceptTouch, true)
        emptyBackground = array.getDrawable(R.styleable.SkeletonLayout_emptyBackground)


        errorResource = array.getResourceId(R.styleable.SkeletonLayout_errorLayout, DEFAULT_ERROR_LAYOUT_RESOURCE)
        errorImage = array.getResourceId(R.styleable.SkeletonLayout_errorImage, DEFAULT_VALUE)
        errorText = array.getText(R.styleable.SkeletonLayout_errorText)
        errorRetryBtnId = array.getResourceId(R.styleable.SkeletonLayout_errorRetryBtnId, DEFAULT_ERROR_BTN_TEXT_ID)
        errorRetryBtnText = array.getText(R.styleable.SkeletonLayout_errorRetryBtnText)
        errorInterceptTouch = array.getBoolean(R.styleable.SkeletonLayout_errorInterceptTouch, true)
        errorBackground = array.getDrawable(R.styleable.SkeletonLayout_errorBackground)
        array.recycle()
        // From here on, setters also update any inflated state view.
        mInitialized = true
    }

    /**
     * getLayoutResource names the layout to inflate, and onLayoutGenerated runs once, after that
     * view is inflated, added as a child and stored in layout.
     */
    abstract class StatefulLayout {
        var layout: View? = null

        abstract fun getLayoutResource(): Int

        open fun onLayoutGenerated(view: View) {}
    }

    private inner class LoadingState: StatefulLayout() {

        override fun getLayoutResource(): Int = loadingResource

        override fun onLayoutGenerated(view: View) {
            view.isClickable = loadingInterceptTouch
            view.background = loadingBackground
            if (loadingResource == DEFAULT_LOADING_LAYOUT_RESOURCE) {
                // With no image set, the default image keeps its own drawable and is started when
                // it is an AnimationDrawable; a set image replaces it without starting anything.
                if (loadingImage == DEFAULT_VALUE) {
                    (view.findViewById<ImageView>(DEFAULT_LOADING_IMAGE_ID)?.drawable as? AnimationDrawable)?.start()
                } else {
                    view.findViewById<ImageView>(DEFAULT_LOADING_IMAGE_ID)?.setImageResource(loadingImage)
                }

                // A null text leaves the layout's own text in place.
                loadingText?.apply {
                    view.findViewById<TextView>(DEFAULT_LOADING_TEXT_ID)?.text = this
                }
            }
        }
    }

    private inner class EmptyState: StatefulLayout() {

        override fun getLayoutResource(): Int = emptyResource

        override fun onLayoutGenerated(view: View) {
            view.isClickable = emptyInterceptTouch
            view.background = emptyBackground

            if (emptyResource == DEFAULT_EMPTY_LAYOUT_RESOURCE) {
                // An unset image keeps the drawable from the default empty layout.
                if (emptyImage != DEFAULT_VALUE) {
                    view.findViewById<ImageView>(DEFAULT_EMPTY_IMAGE_ID)?.setImageResource(emptyImage)
                }

                emptyText?.apply {
                    view.findViewById<TextView>(DEFAULT_EMPTY_TEXT_ID)?.text = this
                }
            } else {
                // The empty retry listener is bound here only for a custom empty layout.
                if (emptyRetryBtnId != DEFAULT_VALUE) {
                    view.findViewById<View>(emptyRetryBtnId)?.setOnClickListener(emptyRetryListener)
                }
            }
        }
    }

    private inner class ErrorState: StatefulLayout() {

        override fun getLayoutResource(): Int = errorResource

        override fun onLayoutGenerated(view: View) {
            view.isClickable = errorInterceptTouch
            view.background = errorBackground

            // Bound for both default and custom layouts, because errorRetryBtnId may name a view
            // in a custom layout; findViewById gives null when it is absent.
            val retryView = view.findViewById<View>(errorRetryBtnId)
            if (retryView != null) {
                retryView.setOnClickListener(errorRetryListener)
            }


            if (errorResource == DEFAULT_ERROR_LAYOUT_RESOURCE) {
                if (errorImage != DEFAULT_VALUE) {
                    view.findViewById<ImageView>(DEFAULT_ERROR_IMAGE_ID)?.setImageResource(errorImage)
                }

                errorText?.apply {
                    view.findViewById<TextView>(DEFAULT_ERROR_TEXT_ID)?.text = this
                }

                errorRetryBtnText?.apply {
                    view.findViewById<Button>(DEFAULT_ERROR_BTN_TEXT_ID)?.text = this
                }
            }
        }
    }

    fun showLoading() {
        // Reuses the stored text, so loading shows again with the last message.
        showLoading(loadingText)
    }

    fun showLoading(loadingText: CharSequence?) {
        // Stored before inflation so LoadingState.onLayoutGenerated reads it; on later calls the
        // setter writes it into the existing TextView.
        this.loadingText = loadingText
        if (loadingLayout == null) {
            loadingLayout = LoadingState()
            // The one-argument generateStateLayout never hides the view, so the first call shows
            // loading at once.
            generateStateLayout(loadingLayout!!)
        } else {
            loadingLayout?.layout?.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        // INVISIBLE keeps the view attached for reuse, and isLoading then returns false.
        loadingLayout?.layout?.visibility = View.INVISIBLE
    }

    fun isLoading(): Boolean = loadingLayout?.layout?.visibility == View.VISIBLE

    var state = DEFAULT_VALUE
        private set

    /**
     * Hides the previous state view, then reveals or inflates the requested one. For example, with
     * state EMPTY, showState(ERROR) makes the empty view INVISIBLE, inflates the error view
     * visible on first use, and sets state to ERROR. Asking for the current state again does
     * nothing.
     */
    fun showState(state: Int) {
        val curState = this.state
        if (curState == state) return

        hideState(curState)

        val stateLayout = mLayouts.get(state)
        if (stateLayout == null) {
            generateStateLayout(state, true)
        } else {
            stateLayout.layout?.visibility = View.VISIBLE
        }
        this.state = state
    }

    /**
     * Resetting state to DEFAULT_VALUE lets a later showState of the same key pass the equality
     * check and show the view again.
     */
    fun hideState() {
        val curState = state
        hideState(curState)
        state = DEFAULT_VALUE
    }

    private fun hideState(state: Int) {
        if (state != DEFAULT_VALUE) {
            mLayouts[state].layout?.visibility = View.INVISIBLE
        }
    }

    fun registerState(state: Int, clazz: Class<out StatefulLayout>) {
        mLayoutClasses.put(state, clazz)
    }

    /**
     * Inflates the view hidden if needed, without changing state, so callers can set it up before
     * showState. An unregistered custom key throws IllegalArgumentException.
     */
    fun getStateView(state: Int): View? {
        val stateLayout = mLayouts.get(state)
        return (stateLayout ?: generateStateLayout(state)).layout
    }

    /**
     * visible is true only from showState; getStateView inflates hidden.
     */
    private fun generateStateLayout(state: Int, visible: Boolean = false): StatefulLayout {
        val stateLayout: StatefulLayout = when (state) {
            EMPTY -> EmptyState()
            ERROR -> ErrorState()
            else -> {
                val c = mLayoutClasses.get(state)
                        ?: throw IllegalArgumentException("Wrong state, did you forget to call registerState()?")
                c.newInstance()
            }
        }
        // Stored before inflation, so any later lookup of this key finds the wrapper.
        mLayouts.put(state, stateLayout)

        generateStateLayout(stateLayout)
        if (!visible) {
            stateLayout.layout?.visibility = View.INVISIBLE
        }

        return stateLayout
    }

    private fun generateStateLayout(stateLayout: StatefulLayout) {
        val layoutResource = stateLayout.getLayoutResource()
        // Inflating against this parent with attachToRoot false resolves the root's XML
        // attributes. addView then gives the view FrameLayout's default match_parent parameters in
        // place of the root's own layout_width and layout_height.
        stateLayout.layout = LayoutInflater.from(context).inflate(layoutResource, this, false)
        this.addView(stateLayout.layout, viewAddPosition, this.generateDefaultLayoutParams())
        // Runs after addView, so the view is already a child when the state configures it.
        stateLayout.onLayoutGenerated(stateLayout.layout!!)
    }
}
