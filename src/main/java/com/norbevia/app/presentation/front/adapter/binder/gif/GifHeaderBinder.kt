/*
 * Binds the GIF search header: typed text is debounced and passed to the search callback on the
 * main thread, and the close icon drops focus before calling the close callback. Every keystroke
 * shares the one timer field, so a new edit can cancel the search still waiting from the last one.
 */
package com.norbevia.app.presentation.front.adapter.binder.gif

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Gif.GifHeader
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

import java.util.Timer
import java.util.TimerTask

class GifHeaderBinder(private val searchCallback: (String) -> Unit, private val onClose: () -> Unit) : BaseAdapterBinder<GifHeader>(GifHeader::class, R.layout.item_gif_header) {

    /**
     * Replaced after each cancel, because a cancelled Timer cannot schedule new tasks.
     */
    private var timer = Timer()
    private val DELAY: Long = 400L // Milliseconds

    private lateinit var inputMessage: EditText

    override fun onBind(view: View, position: Int, item: GifHeader) {
        inputMessage = view.findViewById(com.norbevia.coachcatalystlive.R.id.inputMessage)

        inputMessage.requestFocus()
        inputMessage.setSelection(inputMessage.text.length)
        inputMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only a pause of DELAY after the last edit fires a search; typing "cat" within
                // 400 ms gives a single callback with "cat".
                timer.cancel()
                timer = Timer()
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            // Timer tasks run on the timer's own thread, so the callback is posted
                            // to the main looper.
                            Handler(Looper.getMainLooper()).post(object : Runnable {
                                override fun run() {
                                    // The text is read when this runs, after the delay, not when
                                    // the key was typed.
                                    searchCallback (s.toString())
                                }
                            })
                        }
                    },
                    DELAY
                )
            }
        })

        view.findViewById<ImageView>(R.id.close).setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                inputMessage.clearFocus()
                onClose()
            }
        })
    }
}
