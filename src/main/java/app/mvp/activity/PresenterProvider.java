/*
 * Names the presenter class that a base activity instantiates in onCreate.
 */
package app.mvp.activity;

import app.mvp.contract.Presenter;

/**
 * 对应需要各自的Presenter
 */
public interface PresenterProvider<P extends Presenter> {


    Class<? extends P> getPresenterClass();
}
