/*
 * Runs the main translation screen. Text reaches prepareTranslate from the input field, from voice
 * recognition, or from the activity's translateText. prepareTranslate shows the loading layout and
 * asks ITranslator for a task, which it keeps in downloadTask. The ITranslator callbacks hide the
 * loading layout again and clear downloadTask; translateSuccess also shows the result and saves a
 * history entry. History, the detected language and its spinner position come from
 * TranslateViewModel LiveData, observed for the view's lifetime. The fragment also hands itself to
 * the binding as frag.
 */
package com.alvolor.fragments.home

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.util.ViewAnimations
import app.util.ClipboardUtils
import app.util.MediaFiles
import picker.SpinnerUtils
import com.github.lanvotor.utils.AdUtils
import com.google.android.gms.tasks.Task
import com.alvolor.R
import com.alvolor.TranslateActivity
import com.alvolor.TranslateConfigure
import com.alvolor.adapter.HistoryAdapter
import com.alvolor.databinding.TrFragmentTranslateBinding
import com.alvolor.fragments.FavListFragment
import com.alvolor.lock_screen.alert.LSDialog
import com.alvolor.lock_screen.model.TranslateFeatures
import com.alvolor.repo.TranslateHistory
import com.raltevo.ITranslator
import voice.VoiceManager

class TranslateFragment : Fragment(), TextWatcher, ITranslator.TranslationCallback {

    lateinit var binding: TrFragmentTranslateBinding
    /**
     * Built in createPopupMenu, so it is null until then, or for good when no activity was
     * present; every use goes through a safe call.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Only clickBtnTranslate sets this to true, and prepareTranslate resets it. The interstitial
     * therefore shows only for translations started with the button, never for voice or
     * handed-over text.
     */
    private var sourceIsText = false
    lateinit var translateViewModel: TranslateViewModel
    /**
     * Created only when an activity exists in onCreateView, with this fragment registered as the
     * callback that receives results.
     */
    private var translateUtil: ITranslator? = null
    /**
     * Non-null while a translation is pending, and clickBtnTranslate refuses new requests
     * meanwhile. translateSuccess, translateFailed and downloadFailed set it back to null.
     */
    private var downloadTask: Task<Void>? = null
    private val historyAdapter = HistoryAdapter()
    private var voiceManager: VoiceManager? = null
    /**
     * Mirrors the view model's latest value; clickDetectLng moves the input spinner to it. Starts
     * at 0 until the first value arrives.
     */
    private var detectedLngPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Scoped to this fragment, so the view model and its data live as long as the fragment,
        // not the activity.
        translateViewModel = ViewModelProvider(this)[TranslateViewModel::class.java]

        binding = TrFragmentTranslateBinding.inflate(inflater, container, false)
        binding.frag = this
        voiceManager = VoiceManager(activity)
        setHasOptionsMenu(true)

        activity?.let {
            translateUtil = ITranslator.instance(it, this)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        animateViews()
    }

    private fun animateViews() {

        ViewAnimations.instance.apply {

            val spinners = arrayOf<View>(binding.picker.inputSpinner, binding.picker.outputSpinner)
            // The spread operator passes the array elements as separate varargs.
            shake(*spinners)

            val buttons = arrayOf<View>(binding.picker.swapLng, binding.btnTranslate)
            zoomIn(*buttons)
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init
        val inputSpinner = binding.picker.inputSpinner
        val outputSpinner = binding.picker.outputSpinner
        val swapBtn = binding.picker.swapLng
        SpinnerUtils.bindSpinners(inputSpinner, outputSpinner, swapBtn)

        // live data
        translateViewModel.detectedLng
            .observe(viewLifecycleOwner) { binding.detectLng.text = it }
        translateViewModel.detectedLngPosition
            .observe(viewLifecycleOwner) { detectedLngPosition = it }
        // The adapter gets the whole new list and redraws every row.
        translateViewModel.historyList.observe(viewLifecycleOwner) {
            historyAdapter.setHistoryList(it)
            historyAdapter.notifyDataSetChanged()
        }
        // for text change
        binding.edtInput.addTextChangedListener(this)

        // for ads
        (activity as TranslateActivity).loadAds(binding.bottom, binding.top)

        // for translate text
        (activity as TranslateActivity).translateText?.let {
            // The text watcher is already attached, so setText runs afterTextChanged first, which
            // hides the history. sourceIsText is still false here, so no interstitial follows this
            // translation.
            binding.edtInput.setText(it)
            prepareTranslate(binding.edtInput.text.toString())
        }

        // handle preferred features

        (activity as TranslateActivity).autoStartFeature?.let {

            // Only the VOICE feature is acted on here; other values do nothing.
            if (it == TranslateFeatures.VOICE) startListening()

        }


        binding.txtOutputLng.setMovementMethod(ScrollingMovementMethod())

        setHistoryList()
        topBarMenuEvents()
        createPopupMenu()

        // The popup opens 250 pixels left of the button's lower left corner.
        binding.btnMore.setOnClickListener { popupWindow?.showAsDropDown(it, -250, 0) }

        binding.btnFav.setOnClickListener {

            activity?: return@setOnClickListener


            if (binding.txtOutputLng.text.toString().isNotEmpty()) {
                // The first entry of the adapter list is the one that gets toggled; with an empty
                // list the click does nothing.
                val similarHistory = historyAdapter.getHistoryList().firstOrNull() ?: return@setOnClickListener
                val wasFav = similarHistory.isFav
                // The icon is chosen from the favourite state before updateFav runs.
                binding.btnFav.setImageResource(
                    if (wasFav) R.drawable.tr_ic_remove_from_fav
                    else R.drawable.tr_ic_add_fav
                )
                translateViewModel.updateFav(similarHistory)
            } else Toast.makeText(activity, getString(R.string.tr_not_fav_yet), Toast.LENGTH_LONG)
                .show()

        }

    }

    fun setHistoryList() {
        binding.rvHistory.adapter = historyAdapter
        historyAdapter.notifyDataSetChanged()
        historyAdapter.setClickListener(object : HistoryAdapter.ClickListener {
            override fun onDelete(history: TranslateHistory) {
                translateViewModel.delete(history)
            }

            override fun onSpeak(history: TranslateHistory) {
                VoiceManager.speak(activity, history.targetText)
            }

            override fun onFavClick(history: TranslateHistory) {
                translateViewModel.updateFav(history)
            }
        })
    }

    fun startListening() {
        // Stopping first keeps a new session from starting while an earlier one is still running.
        voiceManager?.stop()
        voiceManager?.start(object : VoiceManager.Callback {
            override fun onResult(output: String) {
                // As in onViewCreated, setText fires afterTextChanged before the translation
                // request starts.
                binding.edtInput.setText(output)
                prepareTranslate(binding.edtInput.text.toString())
            }
        })
    }

    private fun prepareTranslate(txt: String) {

        val act = activity

        if (act != null) {
            // A destroyed activity skips the request, but the MediaFiles.refresh call below still
            // runs.
            if (act.isDestroyed) return

            markAnythingDone()
            binding.layLoading.visibility = View.VISIBLE
            // Assigning the task is what makes clickBtnTranslate reject new requests until a
            // callback clears it.
            downloadTask = translateUtil?.prepareTranslation(txt)

            if (sourceIsText) {
                (act as TranslateActivity).config?.showDefaultInterstitial()
            }
            sourceIsText = false
        }


        MediaFiles.refresh(activity)
    }

    fun clickOutputLng() {
        if (binding.txtOutputLng.isExpanded()) binding.txtOutputLng.collapse()
        else binding.txtOutputLng.expand()
    }

    fun clickBtnFavTop() {
        val favListFragment = FavListFragment()
        favListFragment.show(requireActivity().supportFragmentManager, favListFragment.tag)
        popupWindow?.dismiss()
    }

    private fun markAnythingDone() {
        if (activity != null) {
            // requireActivity cannot throw here because activity was just checked for null.
            if (requireActivity().isDestroyed) return

            (activity as TranslateActivity).isDone = true
        }
    }


    private fun navigateToCamera(destination: Int = R.id.action_translateFragment_to_cameraFragment) {
        findNavController().navigate(destination)
    }


    private fun topBarMenuEvents() {
        if (activity == null) return
        if (!isRemoving) binding.btnBack.isSelected = true
    }

    fun clickBack() {
        activity?.onBackPressed()
    }

    override fun translateSuccess(result: String) {
        // Returns before any view is touched when AdUtils reports the fragment or activity as
        // unusable.
        if (!AdUtils.isFragmentAlive(this)) return
        if (!AdUtils.isActivityValid(activity)) return

        // display translated text
        binding.txtOutputLng.text = result

        // An empty result shows a toast instead. Either way, the loading layout is hidden and
        // downloadTask is cleared below.
        if (result.isNotEmpty()) {

            //saving in history
            translateViewModel.insert(
                TranslateHistory(
                    binding.edtInput.text.toString(),
                    result,
                    false
                )
            )

            binding.btnFav.setImageResource(R.drawable.tr_ic_remove_from_fav)
            binding.outputLng.visibility = View.VISIBLE
            // animation
            ViewAnimations.instance.bounceIn(binding.outputLng)

        } else Toast.makeText(activity, getString(R.string.tr_can_not_translate), Toast.LENGTH_SHORT)
            .show()

        binding.layLoading.visibility = View.GONE

        downloadTask = null
    }

    fun clickBtnImage() {
        navigateToCamera()
        markAnythingDone()
    }

    fun clickDetectLng() {
        activity?: return

        binding.picker.inputSpinner.setSelection(detectedLngPosition)
    }

    fun clickBtnCopy() {
        activity?: return

        if (requireActivity().isDestroyed) return

        ClipboardUtils.copyText(requireActivity(), binding.txtOutputLng.text.toString())
    }

    fun clickBtnTranslate() {
        // An empty input shows a toast and sends no request.
        if (binding.edtInput.text == null || binding.edtInput.text.length == 0) {
            Toast.makeText(activity, R.string.tr_can_not_translate, Toast.LENGTH_SHORT).show()
            return
        }

        // check if any download is running
        if (downloadTask == null) {
            sourceIsText = true
            prepareTranslate(binding.edtInput.text.toString())
        } else Toast.makeText(activity, R.string.tr_translation_progress, Toast.LENGTH_SHORT).show()
    }

    fun clickBtnSpeak() {
        VoiceManager.speak(activity, binding.txtOutputLng.text.toString())
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to do here
    }

    override fun afterTextChanged(s: Editable?) {
        activity?: return

        if (isRemoving) return
        // Language detection runs only at lengths that are multiples of 5. For example, typing
        // "hello" sends "hello" at length 5. Clearing the field sends an empty string, since 0 % 5
        // is 0.
        val charCount = s.toString().length
        run {
            if (charCount % 5 == 0) translateViewModel.setDetectedLng(s.toString())
        }

        // scrollable view for history
        if (charCount == 0) {
            binding.outputLng.visibility = View.GONE
            binding.rvHistory.visibility = View.VISIBLE
        } else binding.rvHistory.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // nothing to do here
    }

    override fun downloadSuccess() {
        // nothing to do here
    }

    override fun downloadFailed() {
        // Unlike translateFailed, this leaves the output view's visibility unchanged.
        binding.layLoading.visibility = View.GONE
        downloadTask = null
    }


    override fun downloadCancelled() {
        // nothing to do here
    }

    override fun translateFailed() {
        binding.outputLng.visibility = View.GONE
        binding.layLoading.visibility = View.GONE
        downloadTask = null
    }

    private fun createPopupMenu() {

        val act = activity ?: return

        val popupView: View =
            layoutInflater.inflate(R.layout.tr_popup_item, null)

        // Passing true as the last argument makes the popup focusable, so it takes input focus
        // while it is shown.
        popupWindow = PopupWindow(
            popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        val btnFav = popupView.findViewById<TextView>(R.id.btnFav)
        val btnLs = popupView.findViewById<TextView>(R.id.btnLs)
        val btnCopy = popupView.findViewById<TextView>(R.id.btnCopy)

        btnLs.setOnClickListener {
            // force = true is passed to openLSDialog, and the popup is closed right after.
            LSDialog().openLSDialog(activity, force = true)
            popupWindow?.dismiss()
        }

        btnFav.setOnClickListener {
            clickBtnFavTop()
        }

        btnCopy.setOnClickListener {
            // Unlike the other popup entries, this uses act captured when the menu was built.
            TranslateConfigure.showCopyDialog(act, true)
            popupWindow?.dismiss()
        }

    }
}
