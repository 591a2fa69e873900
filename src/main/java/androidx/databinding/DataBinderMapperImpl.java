package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, as the data-binding compiler writes it for the app: it
 * joins the app's own mapper (and, through it, the library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.belrenix.pop_app_android.DataBinderMapperImpl());
  }
}
