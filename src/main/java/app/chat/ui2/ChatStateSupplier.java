/*
 * Supplies ViewModelLazy with either the ViewModelStore or the default CreationExtras of an owner
 * held in a kotlin Lazy. invoke resolves the Lazy on every call, which gives the same owner after
 * the first, and picks a result by kind. Even kinds from 0 to 12 return the store. Odd kinds and
 * any kind outside 0 to 12 return the extras. ChatCommentsFragment builds kinds 0 and 1 over the
 * same Lazy it gives ChatActionRunner.
 */
package app.chat.ui2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatStateSupplier extends Lambda implements Function0 {
   /**
    * Selects the store or the extras; only even values from 0 to 12 give the store.
    */
   public final int kind;
   /**
    * Typed Object but always the Lazy passed to the constructor, which is cast back on each
    * invoke.
    */
   public final Object owner;

   /**
    * The owner must resolve to a ViewModelStoreOwner, or invoke() fails with ClassCastException.
    */
   public ChatStateSupplier(Lazy owner, int kind) {
      // super(0) sets the Lambda arity for a no-argument function.
      super(0);
      this.kind = kind;
      this.owner = owner;
   }

   // Even kinds give the owner's view model store, odd kinds its default creation extras.
   @Override
   public final Object invoke() {
      // Negative kinds and kinds above 12 reach the default branch, so kind 14, though even,
      // returns extras.
      switch (this.kind) {
         case 0:
            // An owner that is not a ViewModelStoreOwner throws ClassCastException here.
            return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
         case 1:
            {
               // Example: with a plain ViewModelStoreOwner, value fails the instanceof test,
               // factoryOwner is null, and Empty is returned.
               ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
               HasDefaultViewModelProviderFactory factoryOwner;
               if (value instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) value;
               } else {
                  factoryOwner = null;
               }
               // An owner without a default factory gets CreationExtras.Empty, so ViewModelLazy
               // still receives a non-null extras object.
               return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
         case 2:
            // Kinds 2, 4, 6, 8, 10 and 12 repeat kind 0 exactly.
            return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
         case 3:
            {
               // Kinds 3, 5, 7, 9 and 11 repeat kind 1 exactly.
               ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
               HasDefaultViewModelProviderFactory factoryOwner;
               if (value instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
         case 4:
            return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
         case 5:
            {
               ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
               HasDefaultViewModelProviderFactory factoryOwner;
               if (value instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
         case 6:
            return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
         case 7:
            {
               ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
               HasDefaultViewModelProviderFactory factoryOwner;
               if (value instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
         case 8:
            return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
         case 9:
            {
               ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
               HasDefaultViewModelProviderFactory factoryOwner;
               if (value instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
         case 10:
            return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
         case 11:
            {
               ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
               HasDefaultViewModelProviderFactory factoryOwner;
               if (value instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
         case 12:
            return ((ViewModelStoreOwner) ((Lazy) this.owner).getValue()).getViewModelStore();
         default:
            {
               // The same extras logic as kind 1, used for example by kind 13 or -1.
               ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.owner).getValue();
               HasDefaultViewModelProviderFactory factoryOwner;
               if (value instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) value;
               } else {
                  factoryOwner = null;
               }
               return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
      }
   }
}
