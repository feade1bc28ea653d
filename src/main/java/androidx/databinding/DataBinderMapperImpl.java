package androidx.databinding;

/**
 * The per-app entry point that DataBindingUtil creates by name: it hands on to the app's mapper,
 * which collects the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alvolor.chattranslator.keyboard.android2022.DataBinderMapperImpl());
        addMapper(new com.github.lanvotor.onboarding.DataBinderMapperImpl());
        addMapper(new com.ixmevel.DataBinderMapperImpl());
    }
}
