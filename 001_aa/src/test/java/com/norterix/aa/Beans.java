/*
 * Test support shared by the test classes. One embedded EJB container is started on the first
 * lookup and then reused, names are made unique with the nanosecond clock, direct queries check
 * stored rows, and a full snapshot upload from CSV strings waits for its job. Every bean call here
 * passes TOKEN and REALM as user and realm.
 */
package com.norterix.aa;

import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.Paging;
import com.norterix.aa.common.bean.frontendbean.AADataSnapshotBean;
import com.norterix.aa.common.interfaces.local.DataSnapshotLocal;
import com.norterix.aa.common.interfaces.local.FileUploadLocal;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeSet;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;

/**
 * The embedded container, booted once for all the tests, and lookups of its beans by name.
 */
public final class Beans {

	public static final String TOKEN = "tester";
	public static final String REALM = "default";

	private static EJBContainer container;

	private Beans() {
	}

	/** @return the bean of that name through its business interface */
	public static synchronized <T> T lookup(String name, Class<T> type) throws NamingException {
		// The check runs inside the synchronized method, so concurrent first lookups still create
		// a single container; it is never closed here.
		if (container == null)
			container = EJBContainer.createEJBContainer();
		// Global JNDI name: module 001_aa, then the bean name, then the interface's class name
		// after '!'.
		return type.cast(container.getContext().lookup("java:global/001_aa/" + name + "!" + type.getName()));
	}

	/** @return a name no earlier run has used */
	public static String unique(String prefix) {
		return prefix + " " + System.nanoTime();
	}

	/** @return the rows of the query, run as the AA user, each as its columns joined by "|" */
	public static Set<String> rows(String sql, Object... args) throws Exception {
		try (Connection c = DriverManager.getConnection(Global.getDBConnection(), "aa", Global.getDBPassword());
				PreparedStatement ps = c.prepareStatement(sql)) {
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			// A sorted set drops the query order and merges duplicate rows, so callers compare
			// contents only, usually against set(...).
			Set<String> rows = new TreeSet<>();
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// String.valueOf prints SQL NULL as "null", so a row whose second column is null
				// reads like "1|null".
				StringBuilder row = new StringBuilder(String.valueOf(rs.getObject(1)));
				for (int j = 2; j <= rs.getMetaData().getColumnCount(); j++)
					row.append('|').append(rs.getObject(j));
				rows.add(row.toString());
			}
			return rows;
		}
	}

	public static Set<String> set(String... rows) {
		return new TreeSet<>(Arrays.asList(rows));
	}

	/**
	 * Uploads the files (org units, users, applications, entitlements, assignments; the users
	 * separated by commas, the others by semicolons, dates yyyy-MM-dd) through aa.FileUploadEJB,
	 * submits them with aa.DataSnapshotEJB.insertFile and waits for the job.
	 * @return the snapshot as the job left it
	 */
	public static AADataSnapshotBean upload(String... files) throws Exception {
		if (System.getProperty("IDEAS_HOME") == null)
			System.setProperty("IDEAS_HOME", Files.createTempDirectory("ideas").toString());
		// Indexed by file position, which is also the kind given to initUpload: the users file at
		// position 1 is comma separated and the rest are semicolon separated.
		String[] separators = { ";", ",", ";", ";", ";" };
		HashMap<Integer, String> names = new HashMap<>(), seps = new HashMap<>();
		for (int op = 0; op < files.length; op++) {
			FileUploadLocal upload = lookup("aa.FileUploadEJB", FileUploadLocal.class);
			byte[] content = files[op].getBytes(StandardCharsets.UTF_8);
			names.put(op, unique("file") + ".csv");
			seps.put(op, separators[op]);
			upload.initUpload(names.get(op), op);
			upload.writeAndClose(content, 0, content.length);
		}
		DataSnapshotLocal snapshots = lookup("aa.DataSnapshotEJB", DataSnapshotLocal.class);
		snapshots.insertFile(names, seps, "yyyy-MM-dd", TOKEN, REALM);
		AADataSnapshotBean snapshot = snapshots.find(null, new Paging(1), TOKEN, REALM).get(0), byId = new AADataSnapshotBean();
		byId.setId(snapshot.getId());
		// Polls every 100 ms for at most 600 rounds, about a minute, while the state is 0
		// (IN_PROGRESS); on timeout it returns the snapshot still in progress.
		for (int i = 0; i < 600 && snapshot.getState() == 0; i++) {
			Thread.sleep(100);
			snapshot = snapshots.find(byId, null, TOKEN, REALM).get(0);
		}
		return snapshot;
	}
}
