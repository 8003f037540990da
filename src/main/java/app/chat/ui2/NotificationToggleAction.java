/*
 * When invoked, makes the ContactListFragment's CommentListViewModel fetch a page, passing true
 * for kind 0 and false for every other kind, then returns Unit.
 */
package app.chat.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.profile.CommentListViewModel;

public final class NotificationToggleAction implements Function0 {
   public final int kind;
   public final ContactListFragment fragment;

   public NotificationToggleAction(ContactListFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            ((CommentListViewModel) this.fragment.viewModel.getValue()).fetchPage(true);
            break;
         // Any kind other than 0, including negative ones, passes false.
         default:
            ((CommentListViewModel) this.fragment.viewModel.getValue()).fetchPage(false);
            break;
      }
      return Unit.INSTANCE;
   }
}
