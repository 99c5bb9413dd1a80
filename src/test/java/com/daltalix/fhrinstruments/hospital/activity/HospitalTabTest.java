package com.daltalix.fhrinstruments.hospital.activity;

import android.content.Intent;
import android.widget.ListView;

import com.daltalix.fhrinstruments.angle.activity.DoctorDetailActivity_;
import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.bean.response.DoctorInfoFor160;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

import static com.daltalix.fhrinstruments.MeTestSupport.shadow;
import static com.daltalix.fhrinstruments.MeTestSupport.signIn;
import static com.daltalix.fhrinstruments.MeTestSupport.until;
import static org.junit.Assert.assertEquals;

/** J9, J10, J12, J13: the hospital tab against the stand-in server, user 1 of hospital 1. */
@RunWith(RobolectricTestRunner.class)
public class HospitalTabTest {

	@Before
	public void setUp() {
		StubServer.start();
		signIn(1);
	}

	@After
	public void tearDown() {
		StubServer.stop();
	}

	@Test
	public void doctorIsOpenedFromTheListAndFollowed() {
		DoctorListActivity_ list = Robolectric.buildActivity(DoctorListActivity_.class,
				new Intent().putExtra("hospitalId", 1)).setup().get();
		until(() -> list.doctorAdapter.getCount() == 2);
		ListView rows = list.refreshListView.getRefreshableView();
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		Intent open = shadow(list).getNextStartedActivity();

		DoctorDetailActivity_ detail = Robolectric.buildActivity(DoctorDetailActivity_.class, open).setup().get();
		until(() -> detail.getRightButton().isEnabled());
		detail.getRightButton().performClick();
		until(() -> StubServer.store().list("interests").size() == 1);
		JsonObject follow = StubServer.store().list("interests").get(0).getAsJsonObject();
		assertEquals(open.getIntExtra("id", 0), follow.get("doctor_id").getAsInt());
	}

	@Test
	public void appointmentIsBookedUpToTheUnpaidOrder() {
		DoctorRegisterActivity_ register = Robolectric.buildActivity(DoctorRegisterActivity_.class,
				new Intent().putExtra("hospitalId", 1)).setup().get();
		register.findViewById(R.id.major_text).performClick();
		until(() -> register.majors != null);
		new DoctorRegisterMajorClickListener(register).onItemClick(null, null, 0, 0);
		until(() -> register.subMajors != null);
		new DoctorRegisterDepartmentClickListener(register).onItemClick(null, null, 0, 0);
		until(() -> register.doctorList.getAdapter().getCount() == 1);

		DoctorInfoFor160 doctor = (DoctorInfoFor160) register.doctorList.getAdapter().getItem(0);
		doctor.hos_name = "市妇幼保健院";
		DoctorRegisterDetailActivity_ detail = Robolectric.buildActivity(DoctorRegisterDetailActivity_.class,
				new Intent().putExtra("doctor", doctor)).setup().get();
		until(() -> detail.scheduleList.getAdapter().getCount() == 2);
		detail.scheduleList.getAdapter().getView(0, null, detail.scheduleList).findViewById(R.id.registerButton).performClick();

		DoctorRegistConfirmActivity_ confirm = Robolectric.buildActivity(DoctorRegistConfirmActivity_.class,
				shadow(detail).getNextStartedActivity()).setup().get();
		confirm.confirmButton.performClick();
		until(() -> shadow(confirm).getNextStartedActivity() != null);

		JsonObject order = StubServer.store().list("orders160").get(0).getAsJsonObject();
		assertEquals(1, order.get("status").getAsInt());
		assertEquals(String.valueOf(doctor.id), order.get("doctor_id").getAsString());
	}

	@Test
	public void maternityCentrePageShowsTheHospital() {
		MaternityCenterForKnownHospitalActivity_ page = Robolectric.buildActivity(MaternityCenterForKnownHospitalActivity_.class,
				new Intent().putExtra("hospitalId", 1)).setup().get();
		until(() -> "健康路 1 号".equals(page.addressText.getText().toString()));
	}

	@Test
	public void reportsListTheUsersCheckUpReports() {
		ReportsActivity_ reports = Robolectric.buildActivity(ReportsActivity_.class,
				new Intent().putExtra("reportType", 1)).setup().get();
		until(() -> reports.reportAdapter.getCount() == 1);
		assertEquals("各项指标正常", reports.reportAdapter.getInfo(0).getResultContent());

		EletronicActivity_ home = Robolectric.buildActivity(EletronicActivity_.class).setup().get();
		until(() -> home.adapter != null && home.adapter.getGroupCount() == 1 && home.typeList.size() == 3);
	}
}
