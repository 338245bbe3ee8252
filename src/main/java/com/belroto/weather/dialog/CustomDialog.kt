/*
 * A Dialog built with the customDialogStyle theme and nothing else added.
 */
package com.belroto.weather.dialog

import android.app.Dialog
import android.content.Context
import com.belroto.weather.R

class CustomDialog(context: Context) : Dialog(context, R.style.customDialogStyle)
