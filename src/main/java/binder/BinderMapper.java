package binder;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * The call forms com.lanrerel.DataBinderMapperImpl writes for androidx's DataBinderMapper: its
 * dependencies come from createMappers, and a binding is made without a binding component.
 */
public abstract class BinderMapper extends DataBinderMapper {
    public abstract List createMappers();

    public abstract BindingBase getDataBinder(int layoutId, View view);

    public abstract BindingBase getDataBinderForViews(View[] views, int layoutId);

    @Override
    @SuppressWarnings("unchecked")
    public List<DataBinderMapper> collectDependencies() {
        return (List<DataBinderMapper>) createMappers();
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return getDataBinder(layoutId, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return getDataBinderForViews(views, layoutId);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The module's layouts declare no variables.
        return null;
    }
}
