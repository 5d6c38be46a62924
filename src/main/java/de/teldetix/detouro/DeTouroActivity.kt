/*
 * Base activity that shows the action bar's up arrow and makes it close the current screen. It
 * also offers showPin for subclasses to call.
 */
package de.teldetix.detouro

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

open class DeTouroActivity : AppCompatActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    
    /**
     * Both flags together clear the whole task, so PinActivity becomes the only screen left.
     */
    fun showPin() {
        val pinIntent = Intent(this, PinActivity::class.java)
        pinIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(pinIntent)
    }
    
}
