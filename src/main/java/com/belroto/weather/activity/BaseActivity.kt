/*
 * Parent of the app's screens, such as AboutActivity; adds nothing itself.
 */
package com.belroto.weather.activity

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
