/*
 * A plain Dialog that shows a single loading message on a transparent window background and cannot
 * be closed by tapping outside it.
 */
package com.brivalor.reader.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.brivalor.reader.R

class LoadingDialog(context: Context, var msg: String) : Dialog(context) {

    interface DialogCallBack {
        fun onOk()
    }

    var callback: DialogCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //透明的背景色
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
        // msg is read only here, when the dialog is first created, so assigning msg after that
        // does not change the displayed text.
        findViewById<TextView>(R.id.msgText).text = msg
    }


}
