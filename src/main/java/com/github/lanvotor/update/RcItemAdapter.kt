/*
 * Lists remote config entries for editing, one row per key, showing a switch, a numeric field or a
 * text field depending on the value's type. Edits are written straight into the hm map passed in,
 * which DebugRcDialog reads back on confirm. Rows are kept out of recycling. bind resets each
 * widget, attaches listeners, then fills in the current value, so listeners guarded by press or
 * focus ignore that programmatic fill.
 */
package com.github.lanvotor.update

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.github.lanvotor.R

class RcItemAdapter(val hm:HashMap<String, Any>) : RecyclerView.Adapter<RcItemAdapter.ViewHolder>() {

    /**
     * A read-only view of the same map, not a copy.
     */
    val hmMap: Map<String, Any> get() = hm
    // Keys whose values contain 3 or 4 dashes are sorted to the end
    val list = hm.keys.toList().sortedWith { o1, o2 ->
        val value1 = hm[o1]
        // The dash count is the length minus the length without dashes: "a-b-c-d" has 3, so its
        // key sorts as "zzz key". The list is built once, so keys added to hm later are not shown.
        val sortKey1 = if (value1 is String && value1.length - value1.replace("-","").length in 3..4) "zzz $o1"
        else o1
        val value2 = hm[o2]
        val sortKey2 = if (value2 is String && value2.length - value2.replace("-","").length in 3..4) "zzz $o2"
        else o2
        compareValues(sortKey1, sortKey2)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeps this holder out of the recycled pool, so its watchers, which capture one key, are
        // not reused for another key.
        holder.setIsRecyclable(false)
        val key = list[position]

        holder.bind(
            key = key,
            hm = hm
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.debug_rc_item, parent, false))
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txt = itemView.findViewById<TextView>(R.id.name)
        val typeBoolean = itemView.findViewById<SwitchCompat>(R.id.typeBoolean)
        val typeNumeric = itemView.findViewById<EditText>(R.id.typeNumeric)
        val typeString = itemView.findViewById<EditText>(R.id.typeString)

        fun bind(
            key: String,
            hm:HashMap<String,Any>
        ){
            val value = hm[key]
            txt.text = key

            val isTypeBoolean = value is Boolean
            val isTypeNumeric = value is Number
            val isTypeString = value is String

            typeBoolean.isVisible = isTypeBoolean
            typeNumeric.isVisible = isTypeNumeric
            typeString.isVisible = isTypeString

            typeBoolean.isChecked = false

            typeNumeric.setText("0")

            typeString.setText("")

            // isPressed limits writes to user taps, so setting isChecked in bind does not write to
            // hm.
            typeBoolean.setOnCheckedChangeListener { button, isChecked ->
                if(button.isPressed) hm[key] = isChecked
            }
            typeNumeric.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // setText in bind also fires this watcher; the focus check keeps those fills
                    // from writing unless the field is focused.
                    if(typeNumeric.hasFocus()){
                        // Empty text is stored as 0. Text is parsed to the original value's type,
                        // and Int and other Number types fall to toInt. Text that fails to parse
                        // leaves the stored value as it is.
                        hm[key] = (editable?.toString()?.takeIf { it.isNotEmpty() } ?: "0").run {
                            // For example, a stored 5L with text "12" becomes 12L, while an Int 5
                            // with text "1.5" fails toIntOrNull and stays 5.
                            when (value) {
                                is Long -> this.toLongOrNull()
                                is Double -> this.toDoubleOrNull()
                                is Float -> this.toFloatOrNull()
                                else -> this.toIntOrNull()
                            }
                        } ?: return
                    }
                }
            })
            typeString.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    if(typeString.hasFocus()){
                        hm[key] = editable?.toString() ?: ""
                    }
                }
            })

            // Runs last so the stored value replaces the defaults above; a value of none of the
            // three types leaves all three widgets hidden.
            when{
                isTypeBoolean -> typeBoolean.isChecked = (value as Boolean)
                isTypeNumeric -> typeNumeric.setText((value as Number).toString())
                isTypeString -> typeString.setText(value as CharSequence)
            }
        }
    }
}
