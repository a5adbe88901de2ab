/*
 * Routes lookups from layouts to bindings to the app's mapper by adding it when constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app mapper brings the adapters' mapper in through collectDependencies.
    addMapper(new com.norbevia.app.DataBinderMapperImpl());
  }
}
