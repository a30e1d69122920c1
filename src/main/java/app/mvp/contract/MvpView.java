package app.mvp.contract;

/**
 * MVP中View的基类，所有的View都必须实现该接口
 */
public interface MvpView {
}
