/*
 * Shows a single question and its answer, both read from intent extras into two text views.
 */
package de.teldetix.detouro

import android.os.Bundle
import android.widget.TextView

class FAQActivity : DeTouroActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)

        // A missing extra gives null, which leaves that text view empty.
        findViewById<TextView>(R.id.questionTextView).text = intent.getStringExtra(QUESTION_EXTRA)
        findViewById<TextView>(R.id.answerTextView).text = intent.getStringExtra(ANSWER_EXTRA)
    }

    companion object {
        private const val QUESTION_EXTRA = "de.teldetix.detouro.extra.QUESTION"
        private const val ANSWER_EXTRA = "de.teldetix.detouro.extra.ANSWER"
    }
}
