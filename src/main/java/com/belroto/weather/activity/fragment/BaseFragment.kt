/*
 * Parent of fragments such as WeatherFragment; adds nothing to Fragment.
 */
package com.belroto.weather.activity.fragment

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
