/*
 * Binds the signup form and handles its three clicks. The constructor maps the views into a 9-slot
 * array, clears their layout tags and builds one ClickListener per clickable view with this object
 * as the handler. It then calls invalidateAll so the first pass attaches the listeners. The
 * SignupViewModel arrives through setNoteViewModel or setVariable id 14 and is read only when a
 * click comes in. Back and login both go back. Sign-up checks the three fields, shows a Snackbar
 * for the first empty one, and otherwise shows the loader and starts account creation with the
 * trimmed email and password.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import listeners.ClickHandler;
import listeners.ClickListener;
import app.sheets.ActionCallback;
import app.gratitude.loaders.SignupViewModel;
import app.gratitude.loaders.ListenerAdapter;
import com.google.android.material.snackbar.Snackbar;
import kotlin.text.StringsKt;

import com.google.android.gms.tasks.Task;
import com.rafakob.drawme.DrawMeButton;
import com.rafakob.drawme.DrawMeEditText;
import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.fragments.SignupFragment;

/**
 * Binding for the signup form. The back button, login text and sign-up button are wired through
 * ClickListener source ids 1, 2 and 3, and each id picks its case in onClick.
 */
public final class FragmentSignupBindingImpl extends SignupFragmentBinding implements ClickHandler {

  /**
   * Although it is declared Nullable, the static block fills it before any instance exists, so the
   * constructor always passes a filled map.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 to 8 of the bindings array are found by view id. Slots 0 to 3 are the tagged views,
    // whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.toolbar_title, 5);
    sViewsWithIds.put(R.id.name_text, 6);
    sViewsWithIds.put(R.id.email_text, 7);
    sViewsWithIds.put(R.id.password_text, 8);
  }

  // views
  @Nullable
  public final ClickListener backListener;

  @Nullable
  public final ClickListener loginListener;

  @Nullable
  public final ClickListener signUpListener;

  /**
   * The base class has no holder for this view, so it is kept here. It comes from slot 2.
   */
  @NonNull
  public final TextView loginText;

  public FragmentSignupBindingImpl(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    // The array size of 9 must exceed the highest slot used, 8.
    this(rootView, bindingComponent, mapBindings(bindingComponent, rootView, 9, null, sViewsWithIds));
  }

  /**
   * Private, so the bindings array can only come from the public constructor's mapBindings call.
   */
  private FragmentSignupBindingImpl(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    // Each cast depends on the slot layout: 1 is the back button, 3 sign-up, 6 name, 7 email and 8
    // password.
    super(bindingComponent, rootView, (ImageButton) bindings[1], (DrawMeEditText) bindings[7], (DrawMeButton) bindings[3], (DrawMeEditText) bindings[6], (DrawMeEditText) bindings[8]);
    this.backButton.setTag(null);
    this.signUpButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slot 2 is the login text. The cast fails if the layout puts another view type there.
    this.loginText = (TextView) bindings[2];
    this.loginText.setTag(null);
    setRootTag(rootView);
    // listeners
    signUpListener = new ClickListener(3, 0, this);
    // The first argument comes back as sourceId in onClick. Ids 1 and 2 both end in navigateBack.
    backListener = new ClickListener(1, 0, this);
    // The listeners are final and built once, so every click on these views reaches this object's
    // onClick.
    loginListener = new ClickListener(2, 0, this);
    // Sets flag 0x2, so the first executeBindings attaches the three click listeners.
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the registered view model. Any other id reports no change.
        return onChangeNoteViewModel((SignupViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeNoteViewModel(SignupViewModel NoteViewModel, int fieldId) {
    // Only field id 0 marks the view model dirty; other property ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        // OR keeps any pending 0x2, so a model change cannot cancel a full invalidation.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setNoteViewModel(@Nullable SignupViewModel NoteViewModel) {
    // Registering before the assignment means changes from the new model arrive as local field 0.
    updateRegistration(0, NoteViewModel);
    // Registration also happens for a null value, which stops observing the previous model.
    this.noteViewModel = NoteViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 14 is the same variable id that setVariable accepts.
    notifyPropertyChanged(14);
    // The rebind still runs even though executeBindings acts only on 0x2. A pass caused by 0x1
    // alone just clears the bits.
    super.requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (14 == variableId) {
      // Null is accepted and clears the view model, after which clicks do nothing. A value of
      // another type fails the cast.
      setNoteViewModel((SignupViewModel) variable);
    } else {
      // Any other id returns false, so the caller knows the variable was not taken.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts with every bit set, so this returns true even before the constructor's
      // invalidateAll. Only this binding's flags count, since it has no included layouts.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning replaces any pending 0x1. executeBindings only acts on 0x2 here.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Flags are copied and cleared under the lock. A change that arrives during binding then sets
    // bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      // The local shadows the field. The field is reset to 0 while the checks below use the copied
      // bits.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Listeners are attached only on a full invalidation. onClick reads the view model at click
    // time, so a model change alone needs no rebind.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(backListener);
      this.signUpButton.setOnClickListener(signUpListener);
      this.loginText.setOnClickListener(loginListener);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // An unknown sourceId does nothing. With no view model set, every click is ignored.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // noteViewModel
        SignupViewModel noteViewModel = this.noteViewModel;
        // noteViewModel != null
        boolean noteViewModelJavaLangObjectNull = false;



        noteViewModelJavaLangObjectNull = (noteViewModel) != (null);
        if (noteViewModelJavaLangObjectNull) {




          noteViewModel.navigateBack();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // noteViewModel
        SignupViewModel noteViewModel = this.noteViewModel;
        // noteViewModel != null
        boolean noteViewModelJavaLangObjectNull = false;



        noteViewModelJavaLangObjectNull = (noteViewModel) != (null);
        if (noteViewModelJavaLangObjectNull) {




          noteViewModel.navigateBack();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // noteViewModel != null
        boolean noteViewModelJavaLangObjectNull = false;
        // noteViewModel
        SignupViewModel noteViewModel = this.noteViewModel;



        // Case 3 is the sign-up button. The view model is copied and null-checked before anything
        // else is read.
        noteViewModelJavaLangObjectNull = (noteViewModel) != (null);
        if (noteViewModelJavaLangObjectNull) {


          // The cast requires getBinding to return a SignupFragmentBinding, or the click
          // throws ClassCastException.
          SignupFragmentBinding fragmentSignupBinding = (SignupFragmentBinding) noteViewModel.getBinding();
          // Name, email and password are checked in that order. The first one that is empty after
          // trimming shows its message and nothing is sent. For example, a name of only spaces
          // shows nameEmpty_body.
          if (TextUtils.isEmpty(StringsKt.trim(fragmentSignupBinding.nameText.getText().toString()).toString())) {
            // The message text comes from the view model. It is shown on the root of the binding
            // that getBinding returns.
            Snackbar.make(fragmentSignupBinding.getRoot(), noteViewModel.getStringResource(R.string.nameEmpty_body), Snackbar.LENGTH_SHORT).show();
          } else if (TextUtils.isEmpty(StringsKt.trim(fragmentSignupBinding.emailEdit.getText().toString()).toString())) {
            // Reached only when the name is non-empty, so a form with every field blank shows just
            // the name message.
            Snackbar.make(fragmentSignupBinding.getRoot(), noteViewModel.getStringResource(R.string.emailEmpty_body), Snackbar.LENGTH_SHORT).show();
          } else if (TextUtils.isEmpty(StringsKt.trim(fragmentSignupBinding.passwordEdit.getText().toString()).toString())) {
            Snackbar.make(fragmentSignupBinding.getRoot(), noteViewModel.getStringResource(R.string.passwordEmpty_body), Snackbar.LENGTH_SHORT).show();
          } else {
            ((SignupFragment) noteViewModel.getFragment()).showLoader();
            // create the account from the trimmed form values
            SignupFragmentBinding signupBinding = (SignupFragmentBinding) noteViewModel.getBinding();
            // The values are read through a second getBinding call. Trimming them again makes the
            // sent values match the ones that were checked for emptiness.
            String name = StringsKt.trim(signupBinding.nameText.getText().toString()).toString();
            String email = StringsKt.trim(signupBinding.emailEdit.getText().toString()).toString();
            // The password is trimmed too, so "  pw1 " reaches createUserWithEmailAndPassword as
            // "pw1".
            String password = StringsKt.trim(signupBinding.passwordEdit.getText().toString()).toString();
            // The call returns a Task without waiting for the outcome. Success or failure reaches
            // only the listeners added below.
            Task task = noteViewModel.getAuth().createUserWithEmailAndPassword(email, password);
            // The name travels in the success handler because account creation takes only email
            // and password.
            ActionCallback successHandler = new ActionCallback(6, noteViewModel, name);
            // Both listeners hang on the same task. Failure goes to the view model itself.
            task.addOnSuccessListener(new ListenerAdapter(successHandler, 7)).addOnFailureListener(new ListenerAdapter(noteViewModel, 8));
          }
        }
        break;
      }
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): noteViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
