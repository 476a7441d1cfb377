/*
 * Saves one custom control's new value for a task and reports the result to the view.
 * updateInputControlValue sends the value through TaskViewData without an attachment, shows a
 * loading state while the request runs and ties the subscription to the presenter's destroy event.
 * A true result hands the value back to the view and closes it, while a 10002 API error becomes a
 * format message chosen by the control's type.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskControlInputView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class TaskControlInputPresenter<T extends ITaskControlInputView> extends BasePresenter<T> implements ITaskControlInputPresenter {

    private final TaskViewData mTaskViewData;

    public TaskControlInputPresenter(TaskViewData taskViewData){
        mTaskViewData = taskViewData;
    }

    @Override
    public void updateInputControlValue(String taskId, TaskCustomControl taskCustomControl, String value) {
        mTaskViewData.updateControlValueWitoutAttachment(taskId, taskCustomControl.controlId, value, false)
                .compose(RxUtil.<Boolean>loadingView(mView))
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    // Completion needs no action, because the success path is handled entirely in
                    // onNext.
                    @Override
                    public void onCompleted() {

                    }

                    // Errors other than an APIException with code 10002 show nothing from here.
                    @Override
                    public void onError(Throwable e) {
                        // 10002: the server rejected the value format for this control type
                        if (e instanceof APIException && 10002 == ((APIException) e).errorCode) {
                            // Only types 7, 5, 4 and 3 get a message. For type 7, enum_default
                            // picks one of four messages (1 to 4), and any other enum_default or
                            // type leaves the error unshown.
                            if(taskCustomControl.type == 7) {
                                switch (taskCustomControl.enum_default) {
                                    case 1:
                                        mView.showMsg(R.string.please_input_correct_idcard);
                                        break;
                                    case 2:
                                        mView.showMsg(R.string.please_input_correct_passport);
                                        break;
                                    case 3:
                                        mView.showMsg(R.string.please_input_correct_HMLP);
                                        break;
                                    case 4:
                                        mView.showMsg(R.string.please_input_correct_MTP);
                                        break;
                                }
                            }else if(taskCustomControl.type == 5) {
                                mView.showMsg(R.string.please_input_correct_email);
                            }else if(taskCustomControl.type == 4){
                                mView.showMsg(R.string.please_input_land_line);
                            } else if(taskCustomControl.type == 3){
                                mView.showMsg(R.string.please_input_correct_phone);
                            }
                        }
                    }

                    @Override
                    public void onNext(Boolean success) {
                        // A false result neither updates nor closes the view, so the user stays on
                        // the input screen.
                        if (success) {
                            mView.updateTaskControlSuccess(value);
                            mView.finishView();
                        }
                    }
                });
    }
}
