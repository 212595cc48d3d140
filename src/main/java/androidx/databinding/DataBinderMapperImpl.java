package androidx.databinding;

/** The app's merged data-binding mapper, which DataBindingUtil loads: the app module's mapper and, through it, every module's. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // addMapper also adds this mapper's collectDependencies, so every module's layouts are
    // reached.
    addMapper(new com.alvotra.android.DataBinderMapperImpl());
  }
}
