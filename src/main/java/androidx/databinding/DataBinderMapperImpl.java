/*
 * Picks the binding class for an inflated view by its layout id: the self and calendar fragment
 * layouts each get their own binding, built over the given component and view.
 */
package androidx.databinding;

import android.view.View;

import com.belroto.weather.R;
import com.belroto.weather.databinding.FragmentCalendarBindingImpl;
import com.belroto.weather.databinding.FragmentSelfBindingImpl;

/**
 * Maps the app's data-binding layouts to their bindings, as a data-binding build generates it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_self) {
            return new FragmentSelfBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_calendar) {
            return new FragmentCalendarBindingImpl(component, view);
        }
        // Any other layout id gets null, so the caller finds no binding for it.
        return null;
    }
}
