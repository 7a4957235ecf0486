/*
 * Shows the signed-in user's profile and offers log-out, acting as the passive view for
 * ProfilePresenter. Dagger builds the component from MainActivity's component and injects the
 * presenter in onCreate. onViewCreated binds the view, and onStart asks the presenter to load data
 * each time the fragment starts. The presenter answers with setProfileData, which fills the header
 * and the detail rows, or with openMoreScreen, which routes through the MainListener the host must
 * implement. A confirmed log-out dialog calls back into the presenter, and onDestroyView releases
 * both the dialog and the presenter binding.
 */
package com.lorrenex.app.screens.main.screens.more.porfile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lorrenex.app.R
import com.lorrenex.app.common.util.ftToInches
import com.lorrenex.app.common.util.getFullYearsPassed
import com.lorrenex.app.common.util.inchesToFt
import com.lorrenex.app.common.util.parseDate
import com.lorrenex.app.common.util.toReadableBirthdayDate
import com.lorrenex.app.databinding.FragmentProfileBinding
import com.lorrenex.app.screens.BaseFragment
import com.lorrenex.app.screens.main.EditProfileScreen
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.main.MainFrgScreen
import com.lorrenex.app.screens.main.MainListener
import com.lorrenex.app.screens.main.MoreScreen
import com.lorrenex.app.screens.main.screens.more.porfile.di.DaggerProfileComponent
import com.lorrenex.app.screens.main.screens.more.porfile.di.ProfileComponent
import com.lorrenex.app.screens.main.screens.more.porfile.di.ProfileModule
import com.lorrenex.app.screens.registration.rest.model.GenderEnum
import com.lorrenex.app.screens.registration.rest.model.HeightUnit
import com.lorrenex.app.screens.registration.rest.model.Profile
import com.lorrenex.app.screens.registration.rest.model.WeightUnit
import com.terrakokupdate.phonematter.PhoneFormat
import javax.inject.Inject

class ProfileFragment: BaseFragment(), ProfileView {

  /**
   * Binds to the view inflated in onCreateView, so it may only be touched between onViewCreated
   * and onDestroyView.
   */
  private val binding by viewBinding(FragmentProfileBinding::bind)

  @Inject
  lateinit var presenter: ProfilePresenter

  /**
   * Built on first access, which is the inject call in onCreate; the cast throws if the host is
   * not a MainActivity.
   */
  val component: ProfileComponent by lazy {
    DaggerProfileComponent.builder()
        .mainComponent((activity as MainActivity).component)
        .profileModule(ProfileModule())
        .build()
  }

  /**
   * Set in onAttach and cleared in onDetach, so calls made through it after detaching do nothing.
   */
  private var listener: MainListener? = null
  /**
   * Kept so onDestroyView can dismiss a dialog that is still showing.
   */
  private var logOutDialog: AlertDialog? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that does not implement MainListener fails immediately at attach time, with a message
    // naming the context.
    listener = try {
      context as MainListener
    } catch (e: ClassCastException) {
      throw RuntimeException("${requireContext()} must implement MainListener")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    component.inject(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_profile, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view is bound before onStart, so the presenter has a view to call when loadData runs.
    presenter.bindView(this)
    initViews()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so authentication is checked again; without a profile the presenter
    // logs out and navigates away.
    presenter.loadData()
  }

  override fun onDetach() {
    listener = null
    super.onDetach()
  }

  override fun onDestroyView() {
    // The dialog is dismissed before the presenter is unbound, so its window does not outlive the
    // view.
    logOutDialog?.dismiss()
    presenter.unbindView()
    super.onDestroyView()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.profile, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.edit -> {
        listener?.openScreen(EditProfileScreen)
      }
    }
    // The edit item is not reported as consumed; the method returns whatever the superclass
    // returns.
    return super.onOptionsItemSelected(item)
  }

  override fun setProfileData(profile: Profile) {
    fillHeader(profile)
    fillData(profile)
  }

  override fun openMoreScreen() {
    listener?.openScreen(MoreScreen)
  }

  private fun fillHeader(profile: Profile) {
    binding.textName.text = profile.name
    binding.textAvatar.text = profile.initials
    // A formatted phone number is shown when one is present; otherwise the email is shown.
    binding.textMobile.text =
      profile.phone?.let { PhoneFormat.getInstance(context).format(it) } ?: profile.email
  }

  private fun fillData(profile: Profile) {
    // If parsing yields null, both format arguments below receive null.
    val birthday = profile.birthday.parseDate()
    binding.textDateOfBirth.text =
      getString(
        R.string.profile_date_of_birth_value,
        birthday?.toReadableBirthdayDate(),
        birthday?.getFullYearsPassed()
      )

    // valueOf throws IllegalArgumentException unless sex exactly matches an enum constant name.
    binding.textGender.text = when (GenderEnum.valueOf(profile.sex)) {
      GenderEnum.MALE -> getString(R.string.profile_gender_male)
      GenderEnum.FEMALE -> getString(R.string.profile_gender_female)
    }

    // The weight is passed as the plural quantity and as the format argument, so the plural form
    // matches the number shown.
    binding.textWeight.text =
      resources.getQuantityString(
        when (profile.weightUnit) {
          WeightUnit.KG -> R.plurals.profile_weight_value_kg
          WeightUnit.LB -> R.plurals.profile_weight_value_lb
        },
        profile.weight,
        profile.weight
      )
    binding.textHeight.text =
      when (profile.heightUnit) {
        HeightUnit.CM -> {
          resources.getQuantityString(
            R.plurals.profile_height_value_cm,
            profile.height,
            profile.height
          )
        }
        HeightUnit.IN -> {
          // The height is stored in inches here. For example, if inchesToFt(70) gives 5 and
          // ftToInches(5) gives 60, the leftover 10 goes through the inch plural.
          val feet = inchesToFt(profile.height)
          val ft =
              resources.getQuantityString(R.plurals.profile_height_value_ft, feet, feet)
          // A leftover of zero or less becomes an empty string, so the result is the feet text
          // followed by a trailing space.
          val inch = (profile.height - ftToInches(feet))
              .takeIf { it > 0 }
              ?.let { inch ->
                resources.getQuantityString(R.plurals.profile_height_value_in, inch, inch)
              } ?: ""
          "$ft $inch"
        }
      }
    binding.textPressure.text =
      getString(
        R.string.profile_pressure_value,
        profile.bloodPressure.systolic,
        profile.bloodPressure.diastolic
      )
  }

  private fun initViews() {
    initToolbar()
    binding.textLogOut.setOnClickListener { requestLogOut() }
  }

  /**
   * The toolbar is installed only when the host is an AppCompatActivity, but setHasOptionsMenu
   * runs in every case.
   */
  private fun initToolbar() {
    (activity as? AppCompatActivity)?.let { activity ->
      activity.setSupportActionBar(binding.toolbar)
      activity.supportActionBar?.apply {
        setDisplayHomeAsUpEnabled(true)
        setHomeButtonEnabled(true)
        // A null title stops the action bar from showing the default activity title.
        title = null
      }
      binding.toolbar.setNavigationOnClickListener { activity.onBackPressed() }
    }
    setHasOptionsMenu(true)
  }

  private fun requestLogOut() {
    // If the fragment has no context, no dialog is created.
    context?.let { context ->
      logOutDialog = AlertDialog.Builder(context)
          .setTitle(R.string.more_log_out_dialog_title)
          .setMessage(R.string.more_log_out_dialog_description)
          .setCancelable(false)
          .setPositiveButton(R.string.more_log_out_dialog_confirm) { _, _ ->
            presenter.onLogOutPressed()
          }
          .setNegativeButton(R.string.more_log_out_dialog_decline) { _, _ -> }
          .create()
      logOutDialog?.show()
    }
  }

  companion object {

    fun create(): Fragment = ProfileFragment()

  }
}
