/*
 * Registers the app's generated mapper in the merged mapper when constructed, so layout lookups go
 * through it and the mappers it lists as dependencies.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the data binding compiler normally generates it
 * to merge the app's mapper with those of its libraries. It adds the app's mapper, which in turn
 * lists the library base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syrivel.courier.prod.DataBinderMapperImpl());
  }
}
