/*
 * Maps 88 layout names in this package to public static int identifiers. No two fields share a
 * value. None are final, so a reassignment anywhere changes what every later reader sees. Values
 * run from 2131558448 (aboutActivityLayout) to 2131558859 (wheelPickerLayout), though not in
 * declaration order.
 */
package com.hm.hmsettingmodule;

public final class R$layout {
  /**
   * Declaration order follows neither names nor values. photoSettingLayout (2131558491) is
   * followed by settingToolbarLayout (2131558801) and then portSettingLayout (2131558492), so the
   * fields alternate between two interleaved runs.
   */
  public static int photoSettingLayout = 2131558491;
  public static int settingToolbarLayout = 2131558801;
  public static int portSettingLayout = 2131558492;
  public static int colorPickerLayout = 2131558819;
  public static int powerSettingLayout = 2131558493;
  public static int coordinateLayout = 2131558823;
  public static int previewSettingLayout = 2131558494;
  public static int cornerPointLayout = 2131558824;
  public static int privacySettingLayout = 2131558495;
  public static int resolutionItemLayout = 2131558832;
  public static int recordSettingLayout = 2131558496;
  public static int resolutionListLayout = 2131558833;
  public static int resetSettingLayout = 2131558497;
  public static int timePickerLayout = 2131558834;
  public static int resolutionSettingLayout = 2131558498;
  public static int valuePickerLayout = 2131558835;
  public static int satelliteSettingLayout = 2131558500;
  public static int versionItemLayout = 2131558837;
  public static int sensorSettingLayout = 2131558503;
  /**
   * wheelPickerLayout holds the largest value in this class.
   */
  public static int wheelPickerLayout = 2131558859;
  public static int stabilizationLayout = 2131558504;
  /**
   * The alternation pauses here: storageSettingLayout through bitrateSettingLayout rise steadily,
   * from 2131558518 to 2131558555.
   */
  public static int storageSettingLayout = 2131558518;
  public static int temperatureSettingLayout = 2131558519;
  public static int timeSettingLayout = 2131558520;
  public static int triggerSettingLayout = 2131558522;
  public static int uploadSettingLayout = 2131558527;
  public static int versionInfoLayout = 2131558528;
  public static int videoSettingLayout = 2131558532;
  public static int watermarkSettingLayout = 2131558533;
  public static int wifiSettingLayout = 2131558537;
  public static int calibrationLayout = 2131558542;
  public static int trackingSettingLayout = 2131558543;
  public static int occlusionDetectLayout = 2131558551;
  public static int overlaySettingLayout = 2131558552;
  public static int bitrateSettingLayout = 2131558555;
  /**
   * Alternation resumes with settingDialogLayout (2131558593), paired with aboutActivityLayout,
   * which holds the smallest value in the class.
   */
  public static int settingDialogLayout = 2131558593;
  public static int aboutActivityLayout = 2131558448;
  public static int confirmDialogLayout = 2131558595;
  public static int advancedSettingLayout = 2131558449;
  public static int inputDialogLayout = 2131558598;
  public static int audioSettingLayout = 2131558459;
  public static int listDialogLayout = 2131558600;
  public static int autoPowerLayout = 2131558460;
  public static int loadingDialogLayout = 2131558601;
  public static int batterySettingLayout = 2131558461;
  public static int selectDialogLayout = 2131558602;
  public static int bluetoothSettingLayout = 2131558462;
  public static int sliderDialogLayout = 2131558603;
  public static int cameraSettingLayout = 2131558463;
  public static int tipDialogLayout = 2131558605;
  public static int cnnSettingLayout = 2131558464;
  public static int settingFragmentLayout = 2131558682;
  public static int deviceInfoLayout = 2131558468;
  /**
   * The settingItem fields from here to settingItemValueLayout take the contiguous values
   * 2131558695 through 2131558708, one per field, each paired with a settings-screen field.
   */
  public static int settingItemLayout = 2131558695;
  public static int displaySettingLayout = 2131558469;
  public static int settingItemArrowLayout = 2131558696;
  public static int encodeSettingLayout = 2131558470;
  public static int settingItemCheckLayout = 2131558697;
  public static int encryptionSettingLayout = 2131558471;
  public static int settingItemDividerLayout = 2131558698;
  public static int exposureSettingLayout = 2131558477;
  public static int settingItemEditLayout = 2131558699;
  public static int fileSettingLayout = 2131558478;
  public static int settingItemHeaderLayout = 2131558700;
  public static int focusSettingLayout = 2131558479;
  public static int settingItemInfoLayout = 2131558701;
  public static int generalSettingLayout = 2131558480;
  public static int settingItemRadioLayout = 2131558702;
  public static int hdrSettingLayout = 2131558481;
  public static int settingItemSeekBarLayout = 2131558703;
  public static int imageSettingLayout = 2131558482;
  public static int settingItemSpinnerLayout = 2131558704;
  public static int languageSettingLayout = 2131558483;
  public static int settingItemSwitchLayout = 2131558705;
  public static int lightSettingLayout = 2131558484;
  public static int settingItemTextLayout = 2131558706;
  public static int meteringSettingLayout = 2131558485;
  public static int settingItemTitleLayout = 2131558707;
  public static int micSettingLayout = 2131558486;
  public static int settingItemValueLayout = 2131558708;
  public static int motionDetectLayout = 2131558487;
  public static int settingListItemLayout = 2131558714;
  public static int networkSettingLayout = 2131558488;
  public static int settingOptionLayout = 2131558721;
  public static int nightModeLayout = 2131558489;
  public static int settingBottomSheetLayout = 2131558794;
  public static int osdSettingLayout = 2131558490;
  /**
   * settingPopupLayout (2131558800) sits next in value to settingToolbarLayout (2131558801),
   * although the two are declared far apart.
   */
  public static int settingPopupLayout = 2131558800;
}
