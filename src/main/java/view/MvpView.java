/*
 * Empty marker interface that MvpActivity and MvpFragment implement so they can bind presenters.
 */
package view;

public interface MvpView {
}
