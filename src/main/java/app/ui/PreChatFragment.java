/*
 * Builds and submits a pre-chat form. onCreateView inflates the shell, then onActivityCreated
 * reads the chat form and adds rows to it: one per recognised input card (name, email, phone,
 * campaign), a department picker when a choice is needed, and a question box unless the chat
 * already has a department. Each row is wrapped in a private holder class; its bind method fills
 * labels, length limits and stored values, and setErrorState toggles the error look. Tapping the
 * content layout calls submit. Submit validates every present row and either marks errors or,
 * after an optional consent dialog, copies the values into visitor info, syncs the conversation
 * and, when a question row exists, its first message, then opens ChatFragment. The saved* fields
 * and selectedDepartment are shared by binding, the department sheet and submit.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ChatData;
import app.model.ChatForm;
import app.model.ChatMessageBuilder;
import app.model.Department;
import app.model.InputField;
import app.model.InputPrompt;

import app.chat.DepartmentAdapter;

import app.res.ActionRegistry;
import app.res.ColorRes;
import app.res.LayoutRes;
import app.res.ResourceIds2;
import app.res.ResourceStrings;

import app.util.AppUtils;
import app.util.ChatDataStore;

import app.util2.ChatSubscription;
import app.util2.CommonUtils;
import app.util2.DepartmentUtils;
import app.util2.ViewUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class PreChatFragment extends BaseFragment {
	
	/**
	 * Each holder stays null when the form has no matching field, and submit relies on that null
	 * to skip validating and flagging the row.
	 */
	private NameHolder nameField;
	private EmailHolder emailField;
	private PhoneHolder phoneField;
	private CampaignHolder campaignField;
	private DepartmentHolder departmentField;
	private QuestionHolder questionField;
	
	private RelativeLayout contentLayout;
	private TextView titleView;
	private LinearLayout formContainer;
	
	/**
	 * Set during setup from the existing chat, the "deptid" argument, a single available
	 * department or the first listed one, and later by the bottom sheet. Submit treats null as an
	 * invalid department and otherwise reads its id and name.
	 */
	private Department selectedDepartment;
	
	/**
	 * Kept for their prompts so submit can check isSkippable. Each is assigned in the same branch
	 * that creates its holder, so a non-null holder implies a non-null attribute.
	 */
	private InputField nameAttribute;
	private InputField emailAttribute;
	private InputField phoneAttribute;
	
	/**
	 * Bind methods seed name, email and phone from preferences, and submit overwrites each only
	 * with input that passed its check. Only non-blank values are later pushed to visitor info.
	 */
	private String savedName;
	private String savedEmail;
	private String savedPhone;
	private String savedQuestion;
	/**
	 * Becomes true on the first submit that finds a campaign row; from then on a valid submit
	 * passes the checkbox state to setMarketingOptIn.
	 */
	private boolean checkboxChanged;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Needed so onOptionsItemSelected receives the action bar home item.
		setHasOptionsMenu(true);
		
		ActionBar actionBar = ((AppCompatActivity) getActivity()).Q();
		if (actionBar != null) {
			actionBar.s(new ColorDrawable(ViewUtils.getColor(getContext(), ColorRes.colorActionBar)));
			actionBar.v(true);
			actionBar.A(true);
			actionBar.u(true);
			actionBar.D(null);
			actionBar.E(ResourceStrings.pageTitle);
		}
		
		// Window.setStatusBarColor exists only from API 21, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
			getActivity().getWindow().setStatusBarColor(ViewUtils.getColor(getActivity(), ColorRes.colorStatusBar));
		}
		
		// Both arguments are optional; with no bundle, deptId and chid stay null and chid is
		// passed on as null.
		Bundle args = getArguments();
		String deptId = null;
		String chid = null;
		if (args != null) {
			deptId = args.getString("deptid");
			chid = args.getString("chid");
		}
		
		// When no chat form is available, no rows are built and no click handler is attached.
		ChatForm chatForm = ChatSubscription.getChatForm();
		
		if(chatForm != null) {
			ArrayList<InputField> inputFields = chatForm.getFields();
			
			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View view;
			
			boolean hasDepartment = false;
			
			// Rows are added in the order the form lists its fields; the question row comes after
			// the loop, so it is always last. Card types other than the four matched are skipped.
			for (InputField field : inputFields) {
				if (field.getPrompt().getInputCard() != null) {
					String cardType = field.getPrompt().getInputCard().getType();
					if (cardType.equalsIgnoreCase("visitor_name")) {
						nameAttribute = field;
						
						// Rows are inflated without a parent and then attached to formContainer,
						// which onCreateView has already looked up.
						view = inflater.inflate(LayoutRes.nameLayout, null);
						
						nameField = new NameHolder(view);
						bindName(nameField, field);
						
						formContainer.addView(view);
					} else if (cardType.equalsIgnoreCase("visitor_email")) {
                        emailAttribute = field;
						
						view = inflater.inflate(LayoutRes.emailLayout, null);
						
						emailField = new EmailHolder(view);
						bindEmail(emailField, field);
						
						formContainer.addView(view);
					} else if (cardType.equalsIgnoreCase("visitor_phone")) {
                        phoneAttribute = field;
						
						view = inflater.inflate(LayoutRes.phoneLayout, null);
						
						phoneField = new PhoneHolder(view);
						bindPhone(phoneField, field);
						
						formContainer.addView(view);
					} else if (cardType.equalsIgnoreCase("campaign")) {
						view = inflater.inflate(LayoutRes.campaignLayout, null);
						
						campaignField = new CampaignHolder(view);
						bindCampaign(campaignField, field);
						
						formContainer.addView(view);
					}
				} else if (field.getPrompt().getSuggestions() != null) {
					// The first argument to getDepartments is true only when a chat exists for
					// chid and its status equals 5.
					ChatData chatData = CommonUtils.findChat(chid);
					ArrayList<Department> departments = DepartmentUtils.getDepartments(chatData != null && chatData.getChatStatus() == 5, null);
					// An existing chat's department name wins. Names are compared
					// case-insensitively and the loop does not break, so with duplicate names the
					// last match is kept. If none match, no picker is shown and selectedDepartment
					// keeps its value.
					if (chatData != null && chatData.getDepartmentName() != null) {
						for(int i = 0; i < departments.size(); i++) {
							Department department = departments.get(i);
							if(department.getName().equalsIgnoreCase(chatData.getDepartmentName())) {
								selectedDepartment = department;
							}
						}
                    } else {
						// Otherwise the "deptid" argument is compared with each department id as a
						// string, e.g. "12" matches id 12.
						if (deptId != null) {
							for (Department department : departments) {
								if (deptId.equals(String.valueOf(department.getId()))) {
									selectedDepartment = department;
								}
							}
						}
						// The picker row appears only when nothing is preselected and there are at
						// least two choices. With exactly one, it is chosen silently. With zero,
						// nothing is selected and submit flags the department as invalid.
						if(selectedDepartment == null && departments.size() > 1) {
							if (inflater != null) {
								view = inflater.inflate(LayoutRes.departmentLayout, null);
								
								departmentField = new DepartmentHolder(view);
								bindDepartment(departmentField, departments, field);
							
								formContainer.addView(view);
							}
                        } else if(departments.size() == 1) {
							selectedDepartment = departments.get(0);
						}
					}
					// Set whenever the form had a suggestions field, even if a department was
					// already resolved, so the fallback after the loop is skipped.
					hasDepartment = true;
				}
			}
			
			// The question box is left out when the chat found for chid already has a department;
			// submit then neither checks nor stores a question.
			boolean isDeptAssigned = false;
			
			if(CommonUtils.findChat(chid) != null && CommonUtils.getChatDepartment(chid) != null) {
				isDeptAssigned = true;
			}
			
			if (inflater != null && !isDeptAssigned) {
				view = inflater.inflate(LayoutRes.questionLayout, null);
				
				questionField = new QuestionHolder(view);
				bindQuestion(questionField);
				
				formContainer.addView(view);
			}
			
			// With no suggestions field in the form, the first department from
			// getDepartments(false, null) is used. If that list is empty, selectedDepartment stays
			// null and every submit fails validation.
			if(!hasDepartment) {
				ArrayList<Department> departments = DepartmentUtils.getDepartments(false, null);
				if(departments.size() > 0) {
					selectedDepartment = departments.get(0);
				}
			}
			
			// onCreateView has run before this callback, so contentLayout is set. The action value
			// comes from CommonUtils, and only action 1 can bring up the consent dialog in submit.
			contentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					submit(CommonUtils.getSubmitAction());
				}
			});
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Looks up the views that onActivityCreated later fills and gives the content layout a
		// header-coloured background built with a 4dp value.
		View view = inflater.inflate(LayoutRes.preChatLayout, container, false);
		
		formContainer = view.findViewById(ResourceIds2.formContainer);
		
		contentLayout = view.findViewById(ResourceIds2.contentLayout);
		contentLayout.setBackground(
				ViewUtils.createBackground(0, ViewUtils.getColor(this.contentLayout.getContext(), ColorRes.colorHeaderBackground), AppUtils.dpToPx(4.0F), 0, 0)
		);
		
		titleView = view.findViewById(ResourceIds2.contentTitle);
		titleView.setTypeface(AppUtils.getTypeface());
		
		return view;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			getActivity().onBackPressed();
			return true;
		}
		return false;
	}
	
	/**
	 * The prompt's field name, passed through formatLabel, becomes the checkbox caption; an empty
	 * name falls back to the campaign placeholder.
	 */
	private void bindCampaign(final CampaignHolder holder, InputField field) {
		InputPrompt prompt = field.getPrompt();
		
		if (prompt.getFieldName().isEmpty()) {
			holder.title.setText(ResourceStrings.campaignPlaceholder);
		} else {
			holder.title.setText(CommonUtils.formatLabel(prompt.getFieldName()));
		}
		
		holder.title.setTextColor(ViewUtils.getColor(holder.title.getContext(), ColorRes.colorText));
	}
	
	/**
	 * Sets up the department row in its neutral state and opens a bottom sheet of departments on
	 * tap. The required hint is shown only for non-skippable prompts.
	 */
	private void bindDepartment(final DepartmentHolder holder, final ArrayList<Department> departments, InputField field) {
		InputPrompt prompt = field.getPrompt();
		
		holder.title.setText(ResourceStrings.departmentPlaceholder);
		holder.label.setVisibility(View.GONE);
		holder.title.setTextColor(ViewUtils.getColor(holder.title.getContext(), ColorRes.colorText));
		holder.box.setBackground(ViewUtils.createBackground(0, ViewUtils.getColor(holder.box.getContext(), ColorRes.colorFieldBackground),AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(holder.box.getContext(), ColorRes.colorBorder)));
		
		if (prompt.isSkippable()) {
			holder.hint.setVisibility(View.GONE);
		} else {
			holder.hint.setVisibility(View.VISIBLE);
		}
		
		// A new sheet and adapter are built on every tap, always from the list passed in at setup.
		holder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final com.google.android.material.bottomsheet.BottomSheetDialog sheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(getActivity());
				
				LayoutInflater inflater = getActivity().getLayoutInflater();
				
				View deptView = inflater.inflate(LayoutRes.departmentSheet, null);
				
				RecyclerView mRecyclerView = (RecyclerView) deptView.findViewById(ResourceIds2.recycler_view);
				
				DepartmentAdapter mAdapter = new DepartmentAdapter(departments);
				
				mAdapter.setOnDepartmentClickListener(new DepartmentAdapter.DepartmentClickListener() {
					@Override
					public void onDepartmentClick(Department department) {
						selectedDepartment = department;

						String departmentName = CommonUtils.getLocalizedName(department.getName());
						if (departmentName != null) {
							holder.value.setText(departmentName);
						} else {
							holder.value.setText(department.getName());
						}
						holder.setErrorState(false);
						sheetDialog.dismiss();
					}
				});
				
				LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
				
				mRecyclerView.setLayoutManager(mLayoutManager);
				
				mRecyclerView.setAdapter(mAdapter);
				
				mRecyclerView.setHasFixedSize(true);
				
				sheetDialog.setContentView(deptView);
				
				sheetDialog.show();
			}
		});
	}
	
	/**
	 * Caps input at the card's max length, then prefills from the "livechatemail" preference,
	 * which overrides a savedEmail from an earlier bind; the caret is moved to the end of the
	 * text.
	 */
	private void bindEmail(final EmailHolder holder, final InputField field) {
		InputPrompt prompt = field.getPrompt();
		
		if (prompt.getFieldName().isEmpty()) {
			holder.title.setText(ResourceStrings.emailPlaceholder);
		} else {
			holder.title.setText(CommonUtils.formatLabel(prompt.getFieldName()));
		}
		
		holder.input.setHint(ResourceStrings.emailHint);
		// setFilters replaces any existing filters with this single length cap.
		holder.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(prompt.getInputCard().getMaxLength())});
		holder.errorView.setVisibility(View.GONE);
		
		holder.title.setTextColor(ViewUtils.getColor(holder.title.getContext(), ColorRes.colorText));
		holder.container.setBackground(
				ViewUtils.createBackground(0, ViewUtils.getColor(holder.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(holder.container.getContext(), ColorRes.colorBorder))
		);
		
		if (field.getPrompt().isSkippable()) {
			holder.hintView.setVisibility(View.GONE);
		} else {
			holder.hintView.setVisibility(View.VISIBLE);
		}
		
		// Here an empty stored string still counts as present; only bindName treats a blank
		// preference as missing.
		SharedPreferences pref = AppUtils.getPreferences();
		String email = pref.getString("livechatemail", null);
		if (email != null) {
			holder.input.setText(email);
			holder.input.setSelection(holder.input.getText().toString().length());
			savedEmail = email;
		} else if (savedEmail != null) {
			holder.input.setText(savedEmail);
			holder.input.setSelection(holder.input.getText().toString().length());
		}
	}
	
	/**
	 * Same steps as bindEmail but reads "livechatname" and treats a blank stored name as missing.
	 * For example, a stored "   " falls through to savedName.
	 */
	private void bindName(final NameHolder holder, final InputField field) {
		InputPrompt prompt = field.getPrompt();
		
		if (prompt.getFieldName().isEmpty()) {
			holder.title.setText(ResourceStrings.namePlaceholder);
		} else {
			holder.title.setText(CommonUtils.formatLabel(prompt.getFieldName()));
		}
		
		holder.input.setHint(ResourceStrings.nameHint);
		holder.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(prompt.getInputCard().getMaxLength())});
		holder.errorView.setVisibility(View.GONE);
		
		holder.title.setTextColor(ViewUtils.getColor(holder.title.getContext(), ColorRes.colorText));
		holder.container.setBackground(
				ViewUtils.createBackground(0, ViewUtils.getColor(holder.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(holder.container.getContext(), ColorRes.colorBorder))
		);
		
		if (field.getPrompt().isSkippable()) {
			holder.hintView.setVisibility(View.GONE);
		} else {
			holder.hintView.setVisibility(View.VISIBLE);
		}
		
		SharedPreferences pref = AppUtils.getPreferences();
		String name = pref.getString("livechatname", null);
		if (CommonUtils.isBlank(name)) {
			name = null;
		}
		if (name != null) {
			holder.input.setText(name);
			holder.input.setSelection(holder.input.getText().toString().length());
			savedName = name;
		} else if (savedName != null) {
			holder.input.setText(savedName);
			holder.input.setSelection(holder.input.getText().toString().length());
		}
	}
	
	/**
	 * Mirrors bindEmail for the phone row, with the "livechatphone" preference overriding
	 * savedPhone.
	 */
	private void bindPhone(final PhoneHolder holder, final InputField field) {
		InputPrompt prompt = field.getPrompt();
		
		if (prompt.getFieldName().isEmpty()) {
			holder.title.setText(ResourceStrings.phonePlaceholder);
		} else {
			holder.title.setText(CommonUtils.formatLabel(prompt.getFieldName()));
		}
		
		holder.input.setHint(ResourceStrings.phoneHint);
		holder.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(prompt.getInputCard().getMaxLength())});
		holder.errorView.setVisibility(View.GONE);
		
		holder.title.setTextColor(ViewUtils.getColor(holder.title.getContext(), ColorRes.colorText));
		holder.container.setBackground(
				ViewUtils.createBackground(0, ViewUtils.getColor(holder.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(holder.container.getContext(), ColorRes.colorBorder))
		);
		
		if (field.getPrompt().isSkippable()) {
			holder.hintView.setVisibility(View.GONE);
		} else {
			holder.hintView.setVisibility(View.VISIBLE);
		}
		
		SharedPreferences pref = AppUtils.getPreferences();
		String phone = pref.getString("livechatphone", null);
		if (phone != null) {
			holder.input.setText(phone);
			holder.input.setSelection(holder.input.getText().toString().length());
			savedPhone = phone;
		} else if (savedPhone != null) {
			holder.input.setText(savedPhone);
			holder.input.setSelection(holder.input.getText().toString().length());
		}
	}
	
	/**
	 * Hides the error label, draws the normal border and prefills any question VisitorInfo already
	 * holds, with the caret at the end.
	 */
	private void bindQuestion(final QuestionHolder holder) {
		holder.label.setVisibility(View.GONE);
		holder.container.setBackground(
				ViewUtils.createBackground(0, ViewUtils.getColor(holder.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(holder.container.getContext(), ColorRes.colorBorder))
		);
		
		if (ActionRegistry.VisitorInfo.getQuestion() != null) {
			holder.input.setText(ActionRegistry.VisitorInfo.getQuestion());
			holder.input.setSelection(holder.input.getText().length());
		}
	}
	
	/**
	 * Collects a flag per row instead of stopping at the first error, so all bad rows are marked
	 * at once. The action value decides whether the consent dialog can appear; the accept button
	 * calls submit(0), which reruns validation and skips the dialog.
	 */
	private void submit(int action) {
		
		boolean inValidName = false;
		boolean inValidEmail = false;
		boolean inValidPhone = false;
		boolean savedState = false;
		boolean inValidDept = false;
		boolean inValidQuestion = false;
		
		if (nameField != null) {
			String nameValue = nameField.input.getText().toString().trim();
			
			// Any non-empty trimmed name is accepted; only an empty one for a required prompt is
			// an error.
			if (nameValue.length() > 0) {
				savedName = nameValue;
			}
			
			inValidName = nameValue.length() == 0 && !nameAttribute.getPrompt().isSkippable();
		}
		
		if (emailField != null) {
			String emailValue = emailField.input.getText().toString().trim();
			if(emailValue.length() == 0 && emailAttribute.getPrompt().isSkippable()) {
				inValidEmail = false;
			} else {
				inValidEmail = !Patterns.EMAIL_ADDRESS.matcher(emailValue).matches();
			}
			
			if (Patterns.EMAIL_ADDRESS.matcher(emailValue).matches()) {
				savedEmail = emailValue;
			}
		}
		
		if (phoneField != null) {
			String phoneValue = phoneField.input.getText().toString().trim();
			// Same rule as email, using a phone regex. It accepts an optional prefix of one to
			// three digits with an optional plus, then groups of 3, 3 and 4–5 digits separated by
			// spaces, dots, dashes or parentheses, plus an optional x extension. A plain run of 8
			// to 11 digits also matches. "555-123-4567" and "+1 (555) 123-4567" match; "12345"
			// does not.
			if(phoneValue.length() == 0 && phoneAttribute.getPrompt().isSkippable()) {
				inValidPhone = false;
			} else {
				Pattern phonePatter = Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))");
				inValidPhone = !phonePatter.matcher(phoneValue).matches();
			}
			
			// savedPhone is refreshed only from a value that matches the pattern, so an empty
			// skippable value leaves it unchanged.
			Pattern phonePatter = Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))");
			if (phonePatter.matcher(phoneValue).matches()) {
				savedPhone = phoneValue;
			}
		}
		
		// The checkbox state is read now but applied to the chat subscription only once the whole
		// form is valid.
		if (campaignField != null) {
			savedState = campaignField.checkBox.isChecked();
			checkboxChanged = true;
		}
		
		// Any submit without a department fails, whether or not a picker row is shown.
		if (selectedDepartment == null) {
			inValidDept = true;
		}
		
		// When its row exists the question is always required; a blank entry is an error.
		if (questionField != null) {
			String questionValue = questionField.input.getText().toString().trim();
			if(questionValue.length() == 0) {
				inValidQuestion = true;
			} else {
				savedQuestion = questionValue;
			}
		}
		
		// Every present row's state is set, including false, so errors from an earlier attempt are
		// cleared on rows that are now valid.
		if (inValidName || inValidEmail || inValidPhone || inValidDept || inValidQuestion) {
			if (nameField != null) {
				nameField.setErrorState(inValidName);
			}
			if (emailField != null) {
				emailField.setErrorState(inValidEmail);
			}
			if (phoneField != null) {
				phoneField.setErrorState(inValidPhone);
			}
			if (departmentField != null) {
				departmentField.setErrorState(inValidDept);
			}
			if (questionField != null) {
				questionField.setErrorState(inValidQuestion);
			}
		} else {
			ChatForm chatForm = ChatSubscription.getChatForm();
			
			Bundle args = getArguments();
			// The dialog is shown only for a "general" form type, while the "chat_consent"
			// preference is not yet true, and only for action 1.
			if ("general".equalsIgnoreCase(chatForm.getType()) && !AppUtils.getPreferences().getBoolean("chat_consent", false) && action == 1) {
				androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
				View rootView = getActivity().getLayoutInflater().inflate(LayoutRes.consentDialog, null);
				dialogBuilder.t(rootView);
				
				TextView messageField = rootView.findViewById(ResourceIds2.consentMessage);
				messageField.setTypeface(AppUtils.getTypeface());
				messageField.setMovementMethod(LinkMovementMethod.getInstance());
				
				String message = getString(ResourceStrings.consentMessage);
				String linkText = getString(ResourceStrings.privacyLinkText);
				
				final String link = CommonUtils.getPrivacyUrl();
				if(TextUtils.isEmpty(link)) {
					messageField.setText(message);
				} else {
					// The link text follows one space, so both spans run from message.length() + 1
					// to the end and cover only the link. For example, a 20-character message
					// starts the link at index 21.
					SpannableString spanString = new SpannableString(message + " " + linkText);
					ClickableSpan clickableSpan = new ClickableSpan() {
						@Override
						public void updateDrawState(TextPaint ds) {
							super.updateDrawState(ds);
							ds.setColor(Color.BLACK);
							ds.setUnderlineText(true);
						}
						
						@Override
						public void onClick(View textView) {
							CommonUtils.openUrl(link);
						}
					};
					spanString.setSpan(clickableSpan, message.length() + 1, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					spanString.setSpan(
							new ForegroundColorSpan(Color.BLACK),
							message.length() + 1, spanString.length(),
							Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
					messageField.setText(spanString);
				}
				
				// Accepting stores consent with apply() before calling submit(0). Action 0 keeps
				// the dialog from opening again, so the rerun goes on to start the chat.
				dialogBuilder.o(ResourceStrings.acceptLabel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						SharedPreferences.Editor editor = AppUtils.getPreferences().edit();
						editor.putBoolean("chat_consent", true);
						editor.apply();
						
						submit(0);
					}
				});
				
				// Declining only closes the dialog and stores nothing, so the next submit with
				// action 1 asks again.
				dialogBuilder.j(ResourceStrings.declineLabel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					
					}
				});
				
				final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.a();
				
				// Both buttons get the accent colour in onShow, after the dialog has been shown.
				alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialog) {
						Button negativeBtn = alertDialog.i(DialogInterface.BUTTON_NEGATIVE);
						negativeBtn.setTextColor(ViewUtils.getColor(getContext(), ColorRes.colorAccent));
						
						Button positiveBtn = alertDialog.i(DialogInterface.BUTTON_POSITIVE);
						positiveBtn.setTextColor(ViewUtils.getColor(getContext(), ColorRes.colorAccent));
					}
				});
				alertDialog.show();
				// The chat starts only after the visitor accepts the consent dialog
				return;
			}
			
			// Only non-blank saved values are pushed to VisitorInfo, so an empty skippable field
			// leaves any earlier visitor value in place.
			if (savedName != null && savedName.trim().length() > 0) {
				ActionRegistry.VisitorInfo.setName(savedName);
			}
			if (savedEmail != null && savedEmail.trim().length() > 0) {
				ActionRegistry.VisitorInfo.setEmail(savedEmail);
			}
			if (savedPhone != null && savedPhone.trim().length() > 0) {
				ActionRegistry.VisitorInfo.setPhone(savedPhone);
			}
			
			if (checkboxChanged) {
				ChatSubscription.setMarketingOptIn(savedState);
			}
			// chid is read again from the arguments. If no stored chat exists for it, a new
			// ChatData is made with that id, the current timestamp and 1 as its last argument.
			String chid = null;
			if (args != null) {
				chid = args.getString("chid");
			}
			
			ContentResolver resolver = getActivity().getContentResolver();
			ChatData newChat = CommonUtils.findChat(chid);
			
			if (newChat == null) {
				newChat = new ChatData(chid, null, ChatDataStore.getTimestamp(), 1);
			}
			
			// The question is written only when the question row exists; otherwise the chat's
			// question is left as it was.
			if (questionField != null) {
				newChat.setQuestion(savedQuestion);
			}
			// selectedDepartment cannot be null here, since a null value fails validation above.
			// The timestamp is refreshed so the chat carries the submit time.
			newChat.setDepartmentId(selectedDepartment.getId());
			newChat.setDepartmentName(selectedDepartment.getName());
			newChat.setTimestamp(ChatDataStore.getTimestamp());
			
			// The conversation is synced through the content resolver before the first message is
			// inserted.
			com.zoho.livechat.android.provider.a_2 messageProvider = com.zoho.livechat.android.provider.a_2.INSTANCE;
			messageProvider.syncConversation(resolver, newChat);
			
			if (questionField != null) {
				// The first message's time is one past a fresh timestamp. That value fills both
				// time arguments and, as text, the message id, and the message is built with the
				// NOTSENT status value.
				long msgTime = ChatDataStore.getTimestamp() + 1;
				ChatMessageBuilder messageBuilder = new ChatMessageBuilder(newChat.getChatId(), 1, CommonUtils.getVisitorId(), msgTime, msgTime, com.zoho.livechat.android.provider.b_2.e_2.NOTSENT.value())
						.withText(newChat.getMessageText())
						.withDisplayName(CommonUtils.getVisitorName())
						.withMsgId(String.valueOf(msgTime));
				messageProvider.insertMessage(resolver, messageBuilder.build());
			}
			
			// Marks this chat as current, clears unread state and refreshes chats before the chat
			// screen is requested.
			CommonUtils.setCurrentChatId(newChat.getChatId());
			CommonUtils.clearUnreadState();
			CommonUtils.refreshChats();
			
			// ChatFragment receives the same argument bundle, so it sees the same chid. It is
			// handed to the fragment manager for the content frame, tagged with its class name.
			Fragment fragment = new ChatFragment();
			fragment.setArguments(args);
			getActivity().getSupportFragmentManager().p()
					.s(ResourceIds2.contentFrame, fragment, ChatFragment.class.getName()).j();
		}
		// The keyboard is hidden on both outcomes: after errors are shown, or once the chat screen
		// has been requested.
		CommonUtils.hideKeyboard(formContainer);
	}
	
	@Override
	public boolean onBackPressed2() {
		CommonUtils.hideKeyboard(getView());
		return false;
	}
	
	/**
	 * Views of the department row: container takes taps, box carries the border, label shows error
	 * text and hint marks a required field. The icon is tinted when the theme mode is "DARK".
	 */
	private class DepartmentHolder {
		FrameLayout container;
		LinearLayout box;
		TextView title;
		TextView value;
		ImageView icon;
		TextView hint;
		TextView label;
		
		DepartmentHolder(View view) {
			container = view.findViewById(ResourceIds2.departmentContainer);
			box = view.findViewById(ResourceIds2.departmentBox);
			title = view.findViewById(ResourceIds2.departmentTitle);
			title.setTypeface(AppUtils.getTypeface());
			label = view.findViewById(ResourceIds2.departmentLabel);
			label.setTypeface(AppUtils.getTypeface());
			value = view.findViewById(ResourceIds2.departmentValue);
			value.setTypeface(AppUtils.getTypeface());
			icon = view.findViewById(ResourceIds2.departmentIcon);
			if(ViewUtils.getThemeMode(icon.getContext()).equalsIgnoreCase("DARK")) {
				icon.setColorFilter(ViewUtils.getColor(icon.getContext(), ColorRes.colorIconDark));
			}
			hint = view.findViewById(ResourceIds2.departmentHint);
			hint.setTypeface(AppUtils.getTypeface());
		}
		
		/**
		 * Only the border colour passed to createBackground changes between states, together with
		 * the label's visibility and the title colour.
		 */
		public void setErrorState(boolean state) {
			if (state) {
				label.setVisibility(View.VISIBLE);
				title.setTextColor(ViewUtils.getColor(title.getContext(), ColorRes.colorError));
				box.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.box.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(box.getContext(), ColorRes.colorError))
				);
				label.setText(ResourceStrings.departmentLabel);
			} else {
				label.setVisibility(View.GONE);
				title.setTextColor(ViewUtils.getColor(title.getContext(), ColorRes.colorText));
				box.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.box.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(box.getContext(), ColorRes.colorBorder))
				);
			}
		}
	}
	
	/**
	 * Unlike the email and phone holders, it paints its background and title fill in the
	 * constructor; bindName later sets the container background again.
	 */
	private class NameHolder {
		LinearLayout container;
		TextView title;
		EditText input;
		TextView errorView;
		TextView hintView;
		
		NameHolder(View view) {
			container = view.findViewById(ResourceIds2.nameContainer);
			container.setBackground(
					ViewUtils.createBackground(0, ViewUtils.getColor(container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(container.getContext(), ColorRes.colorBorder))
			);
			title = view.findViewById(ResourceIds2.nameTitle);
			title.setTypeface(AppUtils.getTypeface());
			title.setBackgroundColor(ViewUtils.getColor(title.getContext(), ColorRes.colorFieldBackground));
			input = view.findViewById(ResourceIds2.nameInput);
			input.setTypeface(AppUtils.getTypeface());
			errorView = view.findViewById(ResourceIds2.nameError);
			errorView.setTypeface(AppUtils.getTypeface());
			hintView = view.findViewById(ResourceIds2.nameHint);
			hintView.setTypeface(AppUtils.getTypeface());
		}
		
		/**
		 * The states differ in error view visibility, title colour and border colour; the error
		 * text is set each time the error is shown.
		 */
		public void setErrorState(boolean state) {
			if (state) {
				errorView.setVisibility(View.VISIBLE);
				title.setTextColor(ViewUtils.getColor(title.getContext(), ColorRes.colorError));
				container.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(container.getContext(), ColorRes.colorError))
				);
				errorView.setText(ResourceStrings.nameError);
			} else {
				errorView.setVisibility(View.GONE);
				title.setTextColor(ViewUtils.getColor(title.getContext(), ColorRes.colorText));
				container.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(container.getContext(), ColorRes.colorBorder))
				);
			}
		}
	}
	
	/**
	 * Same shape as NameHolder but without styling in the constructor; bindEmail supplies the
	 * background.
	 */
	private class EmailHolder {
		LinearLayout container;
		TextView title;
		EditText input;
		TextView errorView;
		TextView hintView;
		
		EmailHolder(View view) {
			container = view.findViewById(ResourceIds2.emailContainer);
			title = view.findViewById(ResourceIds2.emailTitle);
			title.setTypeface(AppUtils.getTypeface());
			input = view.findViewById(ResourceIds2.emailInput);
			input.setTypeface(AppUtils.getTypeface());
			errorView = view.findViewById(ResourceIds2.emailError);
			errorView.setTypeface(AppUtils.getTypeface());
			hintView = view.findViewById(ResourceIds2.emailHint);
			hintView.setTypeface(AppUtils.getTypeface());
		}
		
		public void setErrorState(boolean state) {
			if (state) {
				errorView.setVisibility(View.VISIBLE);
				title.setTextColor(ViewUtils.getColor(title.getContext(), ColorRes.colorError));
				container.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(container.getContext(), ColorRes.colorError))
				);
				errorView.setText(ResourceStrings.emailError);
			} else {
				errorView.setVisibility(View.GONE);
				title.setTextColor(ViewUtils.getColor(title.getContext(), ColorRes.colorText));
				container.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(container.getContext(), ColorRes.colorBorder))
				);
			}
		}
	}
	
	/**
	 * Same shape as EmailHolder; setErrorState shows the phone error string.
	 */
	private class PhoneHolder {
		LinearLayout container;
		TextView title;
		EditText input;
		TextView errorView;
		TextView hintView;
		
		PhoneHolder(View view) {
			container = view.findViewById(ResourceIds2.phoneContainer);
			title = view.findViewById(ResourceIds2.phoneTitle);
			title.setTypeface(AppUtils.getTypeface());
			input = view.findViewById(ResourceIds2.phoneInput);
			input.setTypeface(AppUtils.getTypeface());
			errorView = view.findViewById(ResourceIds2.phoneError);
			errorView.setTypeface(AppUtils.getTypeface());
			hintView = view.findViewById(ResourceIds2.phoneHint);
			hintView.setTypeface(AppUtils.getTypeface());
		}
		
		public void setErrorState(boolean state) {
			if (state) {
				errorView.setVisibility(View.VISIBLE);
				title.setTextColor(ViewUtils.getColor(title.getContext(), ColorRes.colorError));
				container.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(container.getContext(), ColorRes.colorError))
				);
				
				errorView.setText(ResourceStrings.phoneError);
			} else {
				errorView.setVisibility(View.GONE);
				title.setTextColor(ViewUtils.getColor(title.getContext(), ColorRes.colorText));
				container.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(container.getContext(), ColorRes.colorBorder))
				);
			}
		}
	}
	
	/**
	 * Holds the opt-in caption and checkbox. Tapping the caption toggles the checkbox, and submit
	 * reads only isChecked.
	 */
	private class CampaignHolder {
		TextView title;
		AppCompatCheckBox checkBox;
		
		CampaignHolder(View view) {
			title = view.findViewById(ResourceIds2.campaignTitle);
			title.setTypeface(AppUtils.getTypeface());
			checkBox = view.findViewById(ResourceIds2.campaignCheckbox);
			title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(checkBox.isChecked()) {
						checkBox.setChecked(false);
					} else {
						checkBox.setChecked(true);
					}
				}
			});
		}
	}
	
	/**
	 * The question row has no title or hint, so its error state toggles only the label and the
	 * border colour.
	 */
	private class QuestionHolder {
		LinearLayout container;
		TextView label;
		EditText input;
		
		QuestionHolder(View view) {
			container = view.findViewById(ResourceIds2.questionContainer);
			label = view.findViewById(ResourceIds2.questionLabel);
			label.setTypeface(AppUtils.getTypeface());
			input = view.findViewById(ResourceIds2.questionInput);
			input.setTypeface(AppUtils.getTypeface());
		}
		
		public void setErrorState(boolean state) {
			if (state) {
				label.setVisibility(View.VISIBLE);
				container.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(container.getContext(), ColorRes.colorError))
				);
				label.setText(ResourceStrings.questionLabel);
			} else {
				label.setVisibility(View.GONE);
				container.setBackground(
						ViewUtils.createBackground(0, ViewUtils.getColor(this.container.getContext(), ColorRes.colorFieldBackground), AppUtils.dpToPx(4.0F), AppUtils.dpToPx(1.0F), ViewUtils.getColor(container.getContext(), ColorRes.colorBorder))
				);
			}
		}
	}
}
