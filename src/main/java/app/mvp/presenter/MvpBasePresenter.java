/*
 * Keeps a typed view and creates its model from getModelClass in attachView. initialize passes on
 * to the model, and onDestroy destroys the model and drops both references; the other lifecycle
 * callbacks are empty.
 */
package app.mvp.presenter;

import app.mvp.contract.MvpView;
import app.mvp.contract.Presenter;
import app.mvp.contract.PresenterLifecycle;

/**
 * MVP思想中Presenter的基本实现
 */
public abstract class MvpBasePresenter<V extends MvpView, M extends PresenterLifecycle> implements Presenter {

	public V view;
	public M model;

	@Override
	public void onDestroy() {
		if (view != null) {
			view = null;
		}
		if (model != null) {
			model.onDestroy();
			model = null;
		}
	}


	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}


	@Override
	public void onRestart() {

	}

	@Override
	public void onStart() {

	}


	@Override
	public void onStop() {

	}


	@Override
	public void initialize() {
		// Requires attachView first, since model is null until then.
		model.initialize();
	}


	/**
	 * 获取对应的Model
	 *
	 * @return model
	 */
	public abstract Class<? extends M> getModelClass();

	/**
	 * 设置对应的View
	 */
	@Override
	public void attachView(MvpView mvpView) throws IllegalAccessException, InstantiationException {
		// Unchecked cast; a view of the wrong type only fails where the field is used as V.
		this.view = (V) mvpView;
		this.model = getModelClass().newInstance();
	}
}
