package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name; a data-binding build generates it. It
 * joins the app's mapper, which adds the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norvedex.radar.navigation.android2023.DataBinderMapperImpl());
  }
}
