/*
 * Produces the ViewModelProvider.Factory that a ViewModelLazy asks for when it first creates a
 * view model. invoke resolves the owner Lazy held in argument and returns that owner's default
 * factory when it has a non-null one. Otherwise it returns the default factory of the fragment
 * held in receiver, cast to the class that kind picks. Any kind outside 0 to 6 returns Unit
 * instead of a factory. ChatCommentsFragment builds kind 0 over the same owner Lazy it gives
 * ChatStateSupplier, so the store, the extras and the factory all come from one resolved owner.
 */
package app.chat.ui2;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


/**
 * Extends Lambda and implements Function0, so it can be passed wherever a no-argument Kotlin
 * function is expected, such as the factory producer of ViewModelLazy.
 */
public final class ChatActionRunner extends Lambda implements Function0 {
   /**
    * Selects the switch branch, and with it the class the receiver is cast to in the fallback.
    */
   public final int kind;
   /**
    * The fragment whose own default factory is the fallback; kinds 2 and 5 accept any Fragment,
    * while the other branches need one exact class or the cast throws ClassCastException.
    */
   public final Object receiver;
   /**
    * Held as Object but read only as a kotlin Lazy whose value must be a ViewModelStoreOwner.
    */
   public final Object argument;

   /**
    * Parameters come in the order receiver, kind, argument, unlike ChatStateSupplier, which takes
    * the Lazy first and the kind second.
    */
   public ChatActionRunner(Object receiver, int kind, Object argument) {
      // The 0 passed to Lambda is the arity, matching Function0.
      super(0);
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      try {
         int kind = this.kind;
         // Stays null unless the resolved owner also implements
         // HasDefaultViewModelProviderFactory, which sends the branch to the fragment fallback.
         HasDefaultViewModelProviderFactory factoryOwner = null;
         // Kinds 0-6 give the owner's default factory, else the fragment's own.
         switch (kind) {
            case 0:
               {
                  // getValue resolves the Lazy on its first call and returns the same owner
                  // afterwards; a value that is not a ViewModelStoreOwner throws
                  // ClassCastException here.
                  ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                  if (value instanceof HasDefaultViewModelProviderFactory) {
                     factoryOwner = (HasDefaultViewModelProviderFactory) value;
                  }
                  ViewModelProvider.Factory factory;
                  if (factoryOwner != null) {
                     factory = factoryOwner.getDefaultViewModelProviderFactory();
                     // A null default factory is treated like a missing one: control falls through
                     // to the fragment's factory.
                     if (factory != null) {
                        return factory;
                     }
                  }
                  // Example: if the owner implements only ViewModelStoreOwner, factoryOwner stays
                  // null and the ChatCommentsFragment's own default factory is returned.
                  factory = ((ChatCommentsFragment) this.receiver).getDefaultViewModelProviderFactory();
                  return factory;
               }
            case 1:
               {
                  ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                  if (value instanceof HasDefaultViewModelProviderFactory) {
                     factoryOwner = (HasDefaultViewModelProviderFactory) value;
                  }
                  ViewModelProvider.Factory factory;
                  if (factoryOwner != null) {
                     factory = factoryOwner.getDefaultViewModelProviderFactory();
                     if (factory != null) {
                        return factory;
                     }
                  }
                  factory = ((ContactListFragment) this.receiver).getDefaultViewModelProviderFactory();
                  return factory;
               }
            case 2:
               {
                  ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                  if (value instanceof HasDefaultViewModelProviderFactory) {
                     factoryOwner = (HasDefaultViewModelProviderFactory) value;
                  }
                  ViewModelProvider.Factory factory;
                  if (factoryOwner != null) {
                     factory = factoryOwner.getDefaultViewModelProviderFactory();
                     if (factory != null) {
                        return factory;
                     }
                  }
                  factory = ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
                  return factory;
               }
            case 3:
               {
                  ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                  if (value instanceof HasDefaultViewModelProviderFactory) {
                     factoryOwner = (HasDefaultViewModelProviderFactory) value;
                  }
                  ViewModelProvider.Factory factory;
                  if (factoryOwner != null) {
                     factory = factoryOwner.getDefaultViewModelProviderFactory();
                     if (factory != null) {
                        return factory;
                     }
                  }
                  factory = ((MessageStyleDialogFragment) this.receiver).getDefaultViewModelProviderFactory();
                  return factory;
               }
            case 4:
               {
                  ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                  if (value instanceof HasDefaultViewModelProviderFactory) {
                     factoryOwner = (HasDefaultViewModelProviderFactory) value;
                  }
                  ViewModelProvider.Factory factory;
                  if (factoryOwner != null) {
                     factory = factoryOwner.getDefaultViewModelProviderFactory();
                     if (factory != null) {
                        return factory;
                     }
                  }
                  factory = ((PurchaseDialogFragment) this.receiver).getDefaultViewModelProviderFactory();
                  return factory;
               }
            case 5:
               {
                  ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                  if (value instanceof HasDefaultViewModelProviderFactory) {
                     factoryOwner = (HasDefaultViewModelProviderFactory) value;
                  }
                  ViewModelProvider.Factory factory;
                  if (factoryOwner != null) {
                     factory = factoryOwner.getDefaultViewModelProviderFactory();
                     if (factory != null) {
                        return factory;
                     }
                  }
                  factory = ((Fragment) this.receiver).getDefaultViewModelProviderFactory();
                  return factory;
               }
            case 6:
               {
                  ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                  if (value instanceof HasDefaultViewModelProviderFactory) {
                     factoryOwner = (HasDefaultViewModelProviderFactory) value;
                  }
                  ViewModelProvider.Factory factory;
                  if (factoryOwner != null) {
                     factory = factoryOwner.getDefaultViewModelProviderFactory();
                     if (factory != null) {
                        return factory;
                     }
                  }
                  factory = ((ChatThemeFragment) this.receiver).getDefaultViewModelProviderFactory();
                  return factory;
               }
            // Kinds below 0 or above 6, for example -1 or 7, land here and get Unit.
            default:
               // The library roles R8 merged in under the other kinds are ChatActionRunnerLibraryRoles;
               // other kinds do nothing here.
               return kotlin.Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         // Every throwable from the branches, including a ClassCastException from a wrong receiver
         // or owner, leaves invoke unchanged rather than wrapped.
         throw rethrowUnchecked(thrown);
      }
   }

   // Lets checked exceptions pass through without being declared.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to the type variable is erased at runtime, so nothing is checked and the original
      // throwable is thrown as it is; the RuntimeException return type only lets callers write
      // throw before the call.
      throw (T) thrown;
   }
}
