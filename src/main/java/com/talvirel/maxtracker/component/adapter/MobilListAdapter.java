/*
 * Shows the car list, with a search by plate or type through getFilter. The displayed list vaMobil
 * is refilled by the filter from the full list that the MobilBUS singleton holds. At each bind,
 * the category stored in MobilBUS decides which cards are visible, and the car status picks the
 * card colour. Each card opens the map, toggles the guard with an HTTP request, and offers a menu
 * for edit, share by local broadcast, and device commands. Commands need two requests in sequence:
 * a login check with the entered password, then the send-command request.
 */
package com.talvirel.maxtracker.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.PopupMenu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.MobilBUS;
import com.talvirel.maxtracker.component.entitas.LoginGS;
import com.talvirel.maxtracker.component.entitas.MobilGS;
import com.talvirel.maxtracker.databinding.ItemCommandBottomSheetsBinding;
import com.talvirel.maxtracker.databinding.ItemListMobilBinding;
import com.talvirel.maxtracker.function.Func;
import com.talvirel.maxtracker.function.FuncApp;
import com.talvirel.maxtracker.function.FuncHTTP;
import com.talvirel.maxtracker.menu.maps.MenuMaps;
import com.talvirel.maxtracker.menu.other.SettingCar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MobilListAdapter extends RecyclerView.Adapter<MobilListAdapter.MobilHolder> implements Filterable {
	private Context context;
	/**
	 * vaMobil is the caller's list shown on screen, and publishResults rewrites its contents.
	 * vaOri is the full list fetched from MobilBUS at construction; filtering and guard updates
	 * both search it.
	 */
	private ArrayList<MobilGS> vaMobil, vaOri;
	/**
	 * Overwritten from MobilBUS at every bind, so the constructor value only lasts until the first
	 * row is bound.
	 */
	private int nYopo = 0;
	private FuncApp funcApp;
	/**
	 * Adapter-wide flag, so only one guard request runs at a time across all rows; the response
	 * callback clears it.
	 */
	private boolean isProses = false;

	public MobilListAdapter(ArrayList<MobilGS> vaMobil, Context context, int nYopo) {
		this.vaMobil = vaMobil;
		this.context = context;
		this.nYopo = nYopo;
		vaOri =	MobilBUS.getInstance().getVaMobil();
	}

	@Override
	public MobilHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemListMobilBinding mView = ItemListMobilBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new MobilHolder(mView);
	}

	@Override
	public void onBindViewHolder(MobilHolder holder, int position) {
		MobilGS mobilGS = vaMobil.get(position);
		// Starting colour from the online flag, which the status checks below may replace.
		int color = context.getResources().getColor(mobilGS.isOnline() ? R.color.colorGreen : R.color.colorRed);
		// Read on every bind, so changing the category in MobilBUS and then notifying the adapter
		// re-filters the visible cards without a new adapter.
		nYopo = MobilBUS.getInstance().getnCategori();
		FuncApp.showLog("Uyeee "+nYopo);
		// cekAcc and doSendCommand show and hide their progress bar through this instance.
		// Commands are only reachable from a bound row, so it is set by then.
		funcApp = new FuncApp();
		// Hidden first so a recycled holder does not keep an earlier visibility. Category 1 shows
		// move/static cars, 2 park, 3 miss, and any other value shows every card.
		holder.v.crdMobil.setVisibility(View.GONE);
		// Lowercased so the status matches regardless of case.
		String status = mobilGS.getStatus().toLowerCase();
			if (nYopo==1) {
				if (status.equals("move") || status.equals("static")) {
					holder.v.crdMobil.setVisibility(View.VISIBLE);
					color = context.getResources().getColor(R.color.colorGreen);
				}
			}else if (nYopo==2){
				if (status.equals("park")) {
					color = context.getResources().getColor(R.color.colorOrange);
					holder.v.crdMobil.setVisibility(View.VISIBLE);
				}
			}else if (nYopo==3){
				if (status.equals("miss")) {
					color = context.getResources().getColor(R.color.colorRed);
					holder.v.crdMobil.setVisibility(View.VISIBLE);
				}
			}else {
				holder.v.crdMobil.setVisibility(View.VISIBLE);
			}
		// Status overrides the online colour. Example: "Park" becomes "park" and gives orange even
		// when the car is online. A status outside these five keeps the green or red chosen from
		// isOnline.
		color = (status.equals("move") || status.equals("static")) ? context.getResources().getColor(R.color.colorGreen) : color;
		color = (status.equals("park")) ? context.getResources().getColor(R.color.colorOrange) : color;
		color = (status.equals("miss")) ? context.getResources().getColor(R.color.colorRed) : color;
		color = (status.equals("expired")) ? context.getResources().getColor(R.color.colorBlack) : color;
		color = (status.equals("offline")) ? context.getResources().getColor(R.color.colorGray) : color;

		holder.v.crdMobil.setCardBackgroundColor(color);
		holder.v.tvPlat.setText(mobilGS.getJenis() + " - " + mobilGS.getNopol());
		holder.v.tvType.setVisibility(View.GONE);
		holder.v.tvImei.setText("IMEI : " + mobilGS.getImei());
		holder.v.tvStatus.setVisibility(View.GONE);

		holder.v.crdMobil.setOnClickListener(v -> {
			Intent intent = new Intent(context, MenuMaps.class);
			intent.putExtra("ID", mobilGS.getId());
			context.startActivity(intent);
		});

		// The guard string becomes a boolean on every bind: null is off, and any value containing
		// "1" is on.
		mobilGS.setGuard(mobilGS.getGuard() != null && mobilGS.getGuard().contains("1"));
		if (mobilGS.isGuard()) {
			FuncApp.showLog("Emil Guardian " + mobilGS.getNopol());
		}
		holder.v.imgShield.setImageResource(mobilGS.isGuard() ? R.drawable.guard_on : R.drawable.guard_off);

		// The tap asks for the opposite of the current state; a second tap while a request is
		// running only shows a toast.
		holder.v.imgShield.setOnClickListener(v -> {
			if (isProses) {
				FuncApp.showToast("Please wait, we still processing your previous request", context);
			} else {
				isProses = true;
				if (mobilGS.isGuard()) {
					FuncApp.showToast("Deactivating Guard, please wait.. ", context);
					updGuard(mobilGS, holder, "0");
				} else {
					FuncApp.showToast("Activating Guard, please wait.. ", context);
					updGuard(mobilGS, holder, "1");
				}
			}
		});

		holder.v.crdMobil.setOnLongClickListener(v -> {
			FuncApp.DialogOpsi(context, mobilGS);
			// Returning false leaves the long press unconsumed, so the card's click listener also
			// runs on release.
			return false;
		});

		String cIcon = mobilGS.getIcon();
		// The icon URL is the server base URL with the car's icon path appended.
		String cUrlIcon = Config.HTTP_URL + cIcon;
		Glide.with(context).load(cUrlIcon).into(holder.v.imgIcon);

		holder.v.imgMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				PopupMenu popupMenu = new PopupMenu(context, v);
				popupMenu.getMenuInflater().inflate(R.menu.popup_menus, popupMenu.getMenu());
				popupMenu.setOnMenuItemClickListener(item -> {
					switch (item.getItemId()) {
						case R.id.popup_command:
							showCommanBottomDialog(mobilGS);
							break;
						case R.id.popup_menu_edit:
							Intent intent = new Intent(context, SettingCar.class);
							intent.putExtra("car", mobilGS);
							context.startActivity(intent);
							break;
						case R.id.popup_menu_share:
							// Sent through LocalBroadcastManager, so only receivers in this
							// process registered for "shareCar" get the car.
							intent = new Intent("shareCar");
							intent.putExtra("mobil", mobilGS);
							FuncApp.showLog("masukkkk 0" + mobilGS.getJenis());
							LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
							break;
					}
					return true;
				});
				popupMenu.show();
			}
		});
	}

	private void showCommanBottomDialog(MobilGS mobilGS) {
		LayoutInflater lf = LayoutInflater.from(context);
		// itemView only supplies the parent for layout parameters; the binding root is not
		// attached to it, so it can become the dialog content.
		View itemView =  lf.inflate(R.layout.item_command_bottom_sheets, null);
		ItemCommandBottomSheetsBinding mView = ItemCommandBottomSheetsBinding.inflate(lf, (ViewGroup) itemView, false);
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
		bottomSheetDialog.setContentView(mView.getRoot());

		mView.tvCut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoginCek("CUT", mobilGS);
			}
		});

		mView.tvRestart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These command strings, trailing spaces included, are sent as the command
				// parameter unchanged.
				showLoginCek("RESET     ", mobilGS);
			}
		});

		mView.tvRestore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLoginCek("RESTORE     ", mobilGS);
			}
		});

		mView.tvCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_DIAL opens the dialer with the SIM card number filled in; it does not
				// place the call.
				String  PhoneNumber = "tel:" + mobilGS.getSimcard();
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse(PhoneNumber));
				context.startActivity(intent);
			}
		});


		mView.lyCapture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu is anchored to the arrow image, and each camera item maps to its own
				// capture command.
				PopupMenu popupMenu = new PopupMenu(context, mView.imgArrow);
				popupMenu.getMenuInflater().inflate(R.menu.popup_command_capture, popupMenu.getMenu());
				popupMenu.setOnMenuItemClickListener(item -> {
					switch (item.getItemId()) {
						case R.id.popup_capture_camera1:
							showLoginCek("CAPTURECAM1", mobilGS);
							break;
						case R.id.popup_capture_camera2:
							showLoginCek("CAPTURECAM2", mobilGS);
							break;
						case R.id.popup_capture_camera3:
							showLoginCek("CAPTURECAM3", mobilGS);
							break;
						case R.id.popup_capture_camera4:
							showLoginCek("CAPTURECAM4", mobilGS);
							break;
					}
					return true;
				});
				popupMenu.show();
			}
		});
		bottomSheetDialog.show();
	}

	private void showLoginCek(final String cCommand, MobilGS mobilGS) {
		String cMsg1 = "";
		// A cached username containing "demo" in any case is refused with a dialog. A null
		// username skips this check and goes straight to the password prompt.
		String username = Func.aCfg(Config.CACHE_USERNAME, context);
		if (username != null) {
			if (username.toLowerCase().contains("demo")) {
				FuncApp.OkNoDialog dialog = new FuncApp.OkNoDialog(context, "Failed", "Sorry, you don't have access to send command", null, "OK");
				dialog.setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
					@Override
					public void onClick(Boolean isOKButton) {
					}
				});
				return;
			}
		}
		cMsg1 = "For security reason, you will be able to send command [" + cCommand + "] after you enter your correct password";
		FuncApp.showInputDialog f = new FuncApp.showInputDialog(context, "Enter Password", cMsg1);
		// The entered password goes to cekAcc, which checks it before any command is sent.
		f.setOnFinish(cPass -> {
			cekAcc(cPass, cCommand, mobilGS);
		});
	}

	/**
	 * Re-checks the password with a login request for the cached username. The progress bar opened
	 * here stays up through doSendCommand, which hides it on success; each failure path here hides
	 * it itself.
	 */
	private void cekAcc(String cPass, final String cCommand, MobilGS mobilGS) {
		String cMsg1 = "Loading...";
		String username = Func.aCfg(Config.CACHE_USERNAME, context);
		funcApp.showProgressBar(context, cMsg1);
		Map<String, String> params = new HashMap<>();
		params.put("username", username);
		params.put("password", cPass);
		new FuncHTTP.sendRequest(context, params, Config.HTTP_URL_LOGIN, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
			@Override
			public void onFinish(String response, VolleyError error) {
				if (response != null) {
					// Strips brackets so a one-element JSON array parses as a single object, for
					// example [{"a":1}] becomes {"a":1}.
					String newResponse = response.replace("[", "").replace("]", "");
					try {
						final Gson gson = new Gson();
						LoginGS loginGS = gson.fromJson(newResponse, LoginGS.class);
						// Gson returns null for an empty response, and that case is treated as a
						// wrong password.
						if (loginGS != null) {
							doSendCommand(cCommand, mobilGS);
						} else {
							funcApp.hideProgressBar();
							FuncApp.OkNoDialog dialog = new FuncApp.OkNoDialog(context, "Authorization Failed", "Please enter the correct password, and try again", null, "OK");
							dialog.setOnFinish(b -> {
							});
						}
					} catch (JsonSyntaxException jse) {
						funcApp.hideProgressBar();
						FuncApp.showToast("Terjadi kesalahan saat mengolah response, coba lagi nanti", context);
					}
				} else {
					funcApp.hideProgressBar();
					FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), context);
				}
			}

			@Override
			public void onCancel() {
			}
		});
	}

	private void doSendCommand(final String cCommand, MobilGS mobilGS) {
		String cUrl = Config.HTTP_URL_SENDCOMMAND;
		Map<String, String> params = new HashMap<>();
		params.put("idcar", mobilGS.getId());
		// The timestamp comes from the device clock when the command is sent.
		params.put("datetime", Func.getDateTimeNow());
		params.put("idcustomer", Func.aCfg(Config.CACHE_IDCUSTOMER, context));
		params.put("imei", mobilGS.getImei());
		params.put("command", cCommand);
		new FuncHTTP.sendRequest(context, params, cUrl, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
			@Override
			public void onFinish(String response, VolleyError error) {
				// Hidden on both outcomes, ending the progress bar that cekAcc showed.
				funcApp.hideProgressBar();
				if (response != null) {
					FuncApp.OkNoDialog dialog = new FuncApp.OkNoDialog(context, "Succes", "Send Command [" + cCommand + "] success", null, "OK");
					dialog.setOnFinish(new FuncApp.OkNoDialog.ButtonClick() {
						@Override
						public void onClick(Boolean isOKButton) {
						}
					});
				} else {
					FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), context);
				}
			}

			@Override
			public void onCancel() {
			}
		});
	}

	/**
	 * opo is "1" to switch the guard on and "0" to switch it off.
	 */
	private void updGuard(MobilGS mobil, MobilHolder holder, String opo) {

		HashMap<String, String> params = new HashMap<>();
		params.put("idcar", mobil.getId());
		params.put("guard", opo);
		isProses = true;

		ArrayList<MobilGS> vaTmp = new ArrayList<>(vaMobil);

		new FuncHTTP.sendRequest(context, params, Config.HTTP_URL_TURNOFFGUARD, Config.DEFAULT_TIMEOUT_TRX, new FuncHTTP.sendRequest.Permintaan() {
			@Override
			public void onFinish(String response, VolleyError error) {
				if (response != null) {
					// The car as the full list holds it now, found by its id, not its position then: a
					// search meanwhile may have moved it, and a refresh replaced it.
					MobilGS car = mobil;
					for (MobilGS current : vaOri) if (current.getId().equals(mobil.getId())) car = current;
					// Both the boolean and the string are set, because bind rebuilds the boolean
					// from the string.
					if (opo.equals("1")) {
						car.setGuard(true);
						car.setGuard("1");
						holder.v.imgShield.setImageResource(R.drawable.guard_on);
					} else {
						car.setGuard(false);
						car.setGuard("0");
						holder.v.imgShield.setImageResource(R.drawable.guard_off);
					}
					// Every row is rebound, so any card showing this car, including one moved by a
					// search, picks up the new shield.
					notifyDataSetChanged();
				} else {
					FuncApp.showToast(FuncHTTP.getReadableErrorMsg(error), context);
				}
				// Cleared after success and after failure, so the next shield tap is accepted.
				isProses = false;
			}

			@Override
			public void onCancel() {

			}
		});
	}

	@Override
	public int getItemCount() {
		return vaMobil.size();
	}

	@Override
	public Filter getFilter() {
		// Each call makes a new filter with its own result list.
		return new MobilFilter();
	}

	class MobilHolder extends RecyclerView.ViewHolder {

		private ItemListMobilBinding v;


		MobilHolder(ItemListMobilBinding itemView) {
			super(itemView.getRoot());
			v = itemView;
		}
	}


	private class MobilFilter extends Filter {

		private ArrayList<MobilGS> chosenList = new ArrayList<>();

		MobilFilter() {
		}

		@Override
		protected FilterResults performFiltering(CharSequence charSequence) {
			// performFiltering runs on a worker thread and publishResults on the main thread. The
			// result list is reused per run, but its contents are copied into vaMobil.
			chosenList.clear();
			FilterResults results = new FilterResults();
			FuncApp.showLog("Sambel Kacang " + charSequence.length() + " " + charSequence);
			// An empty query restores the full list. Otherwise a case-insensitive substring match
			// on plate or type keeps the car, for example "b 12" matches "B 1234 XY".
			if (charSequence.length() != 0) {
				String cNopus = charSequence.toString().toLowerCase();
				for (MobilGS mobilGS : vaOri) {
					if (mobilGS.getNopol().toLowerCase().contains(cNopus) ||
							mobilGS.getJenis().toLowerCase().contains(cNopus)) {
						chosenList.add(mobilGS);
					}
				}
			} else {
				FuncApp.showLog("Sambel Teri " + vaOri.size());
				chosenList.addAll(vaOri);
			}
			results.values = chosenList;
			results.count = chosenList.size();
			return results;
		}

		@Override
		protected void publishResults(CharSequence charSequence, FilterResults results) {
			// Clear then addAll keeps the same list object that the caller passed in, so the
			// caller sees the filtered contents.
			vaMobil.clear();
			vaMobil.addAll((ArrayList<MobilGS>) results.values);
			notifyDataSetChanged();
		}
	}
}
