/*
 * Stand-in for the framework's Hibernate command home, written from the project's callers. One
 * CmdHome holds one session on a JDBC connection of the given database user, whose schema the
 * unqualified table names resolve to; searches run by example on the beans' mapped properties.
 */
package com.engiweb.pm.dao;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.DBMSException;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.query.Query;
import org.hibernate.type.CompositeType;
import org.hibernate.type.Type;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class CmdHome {

	private static final Map<String, SessionFactory> FACTORIES = new ConcurrentHashMap<>();
	private static final Pattern PATH = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*");
	private static final String[] OPERATORS = { " = ", " >= ", " <= ", " like ", " <> ", " is not null", " is null" };

	private final String application;
	private final ILogger logger;
	private Connection connection;
	private Session session;

	/** @param application the name whose mappings, listed in <application>.cfg.xml, the session knows */
	public CmdHome(String application, ILogger logger) {
		this.application = application;
		this.logger = logger;
	}

	private static SessionFactory factory(String application) {
		return FACTORIES.computeIfAbsent(application, name -> {
			Configuration cfg = new Configuration();
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if ((loader != null ? loader : CmdHome.class.getClassLoader()).getResource(name + ".cfg.xml") != null)
				cfg.configure(name + ".cfg.xml");
			cfg.setProperty("hibernate.dialect", Global.getDBDialect());
			cfg.setProperty("hibernate.temp.use_jdbc_metadata_defaults", "false");
			cfg.setProperty("hibernate.transaction.jta.platform", "org.hibernate.engine.transaction.jta.platform.internal.NoJtaPlatform");
			cfg.setProperty("hibernate.jdbc.lob.non_contextual_creation", "true");
			return cfg.buildSessionFactory();
		});
	}

	/** Opens a connection as dbUser and begins a transaction; an open one is rolled back first. */
	public void openTransaction(String dbUser) throws BackendException {
		closeTransaction(false);
		try {
			Class.forName(Global.getDBDriver());
			connection = DriverManager.getConnection(Global.getDBConnection(), dbUser, Global.getDBPassword());
			connection.setAutoCommit(false);
			session = factory(application).withOptions().connection(connection).openSession();
			session.beginTransaction();
		} catch (Exception e) {
			closeTransaction(false);
			throw failure(e);
		}
	}

	public SessionImplementor getSession() {
		return (SessionImplementor) session;
	}

	/** Commits what was done so far and goes on in a new transaction. */
	public void commit() {
		session.flush();
		session.getTransaction().commit();
		session.beginTransaction();
	}

	/** Rolls back what was done so far and goes on in a new transaction. */
	public void rollback(boolean clear) {
		if (session == null)
			return;
		if (session.getTransaction().isActive())
			session.getTransaction().rollback();
		session.clear();
		session.beginTransaction();
	}

	/** Commits or rolls back, then closes; does nothing when nothing is open. */
	public void closeTransaction(boolean commit) {
		if (session == null)
			return;
		RuntimeException failed = null;
		try {
			if (session.getTransaction().isActive()) {
				if (commit) {
					session.flush();
					session.getTransaction().commit();
				} else {
					session.getTransaction().rollback();
				}
			}
		} catch (RuntimeException e) {
			failed = e;
			try {
				session.getTransaction().rollback();
			} catch (RuntimeException ignored) {
				// the connection is closed below anyway
			}
		} finally {
			try {
				session.close();
				connection.close();
			} catch (Exception e) {
				logger.error("close", e);
			}
			session = null;
			connection = null;
		}
		if (failed != null)
			throw failed;
	}

	public List findByCriteria(Bean probe) throws BackendException {
		return findByCriteria(probe, null);
	}

	/**
	 * Finds the beans like the probe: its non-null properties and those of its nested beans are
	 * equal, its addCriteria conditions hold, ordered by its addOrder. With setObjReturn, the
	 * distinct values of that property come back instead. A paging bounds the page and receives
	 * the number of matches.
	 */
	public List findByCriteria(Bean probe, Paging paging) throws BackendException {
		try {
			return find(probe, paging, -1);
		} catch (BackendException e) {
			throw e;
		} catch (RuntimeException e) {
			throw failure(e);
		}
	}

	/**
	 * Finds one stored bean: by its id when it has one, else like the probe. When none matches,
	 * mustExist throws a DBMSException, otherwise the probe comes back with id 0 and the rest of
	 * what the caller set on it (DatasetDAO.insertAutomatic goes on to save it).
	 */
	public Bean checkID(Bean probe, boolean mustExist) throws BackendException {
		try {
			Bean bean = unproxy(probe);
			ClassMetadata md = metadata(bean);
			Object id = md.getIdentifier(bean, getSession());
			Object found;
			if (isSet(id, md.getIdentifierType())) {
				found = session.get(bean.getClass().getName(), (Serializable) id);
			} else {
				List<?> list = find(bean, null, 1);
				found = list.isEmpty() ? null : list.get(0);
			}
			if (found != null)
				return unproxy(found);
			if (mustExist)
				throw new DBMSException(DBMSException.NOT_FOUND, "No " + bean.getClass().getSimpleName() + " found");
			bean.setId(null);
			return bean;
		} catch (BackendException e) {
			throw e;
		} catch (Exception e) {
			throw failure(e);
		}
	}

	/** Inserts a bean without an id, or updates the stored one, and returns the stored bean. */
	public Bean saveORupdate(Bean b) throws BackendException {
		try {
			Bean bean = unproxy(b);
			ClassMetadata md = metadata(bean);
			Object id = md.getIdentifier(bean, getSession());
			if (id instanceof Number && ((Number) id).longValue() <= 0)
				md.setIdentifier(bean, null, getSession());
			// A related bean without an id is only a search probe: the id column is what is saved.
			Type[] types = md.getPropertyTypes();
			Object[] values = md.getPropertyValues(bean);
			for (int i = 0; i < types.length; i++) {
				if (types[i].isEntityType() && values[i] != null && !session.contains(values[i])) {
					Bean related = unproxy(values[i]);
					ClassMetadata rmd = metadata(related);
					if (!isSet(rmd.getIdentifier(related, getSession()), rmd.getIdentifierType()))
						md.setPropertyValue(bean, md.getPropertyNames()[i], null);
				}
			}
			Bean saved = (Bean) session.merge(bean);
			session.flush();
			return saved;
		} catch (RuntimeException e) {
			throw failure(e);
		}
	}

	/** Deletes the stored bean with the id of this one, if there is one. */
	public void delete(Bean b) throws BackendException {
		try {
			Bean bean = unproxy(b);
			Object stored = bean;
			if (!session.contains(bean)) {
				ClassMetadata md = metadata(bean);
				Object id = md.getIdentifier(bean, getSession());
				stored = isSet(id, md.getIdentifierType()) ? session.get(bean.getClass().getName(), (Serializable) id) : null;
			}
			if (stored != null) {
				session.delete(stored);
				session.flush();
			}
		} catch (RuntimeException e) {
			throw failure(e);
		}
	}

	private List<?> find(Bean probe, Paging paging, int max) throws BackendException {
		Example example = new Example(unproxy(probe));
		String projection = example.root.objReturn();
		if (projection != null) {
			List<?> rows = example.query("select " + example.path("e0", projection), true).list();
			List<Object> distinct = new ArrayList<>(new LinkedHashSet<>(rows));
			if (paging != null) {
				paging.setElements(distinct.size());
				int from = Math.min(paging.getOffset(), distinct.size());
				int to = paging.getPageSize() > 0 ? Math.min(from + paging.getPageSize(), distinct.size()) : distinct.size();
				distinct = new ArrayList<>(distinct.subList(from, to));
			}
			return distinct;
		}
		Query<?> query = example.query("select e0", true);
		if (paging != null) {
			paging.setElements((Long) example.query("select count(*)", false).uniqueResult());
			query.setFirstResult(paging.getOffset());
			if (paging.getPageSize() > 0)
				query.setMaxResults(paging.getPageSize());
		}
		if (max > 0)
			query.setMaxResults(max);
		return new ArrayList<>(query.list());
	}

	/** The HQL of a search by example. */
	private final class Example {

		final Bean root;
		final StringBuilder from = new StringBuilder();
		final List<String> where = new ArrayList<>();
		final List<String> order = new ArrayList<>();
		final Map<String, Object> params = new HashMap<>();
		int aliases;

		Example(Bean root) throws BackendException {
			this.root = root;
			from.append(" from ").append(root.getClass().getName()).append(" e0");
			aliases = 1;
			add(root, "e0", true);
		}

		String path(String alias, String property) throws BackendException {
			if (!PATH.matcher(property).matches())
				throw new DBMSException(DBMSException.FAILED, "Not a property: " + property);
			return alias + "." + property;
		}

		void equal(String path, Object value) {
			String name = "p" + params.size();
			params.put(name, value);
			where.add(path + " = :" + name);
		}

		void add(Bean bean, String alias, boolean all) throws BackendException {
			ClassMetadata md = metadata(bean);
			Object id = md.getIdentifier(bean, getSession());
			Type idType = md.getIdentifierType();
			if (idType.isComponentType()) {
				if (id != null) {
					CompositeType ct = (CompositeType) idType;
					Object[] values = ct.getPropertyValues(id, getSession());
					for (int i = 0; i < values.length; i++)
						if (values[i] != null)
							equal(alias + "." + md.getIdentifierPropertyName() + "." + ct.getPropertyNames()[i], values[i]);
				}
			} else if (isSet(id, idType)) {
				equal(alias + "." + md.getIdentifierPropertyName(), id);
				all = false;
			}
			if (all) {
				String[] names = md.getPropertyNames();
				Type[] types = md.getPropertyTypes();
				Object[] values = md.getPropertyValues(bean);
				for (int i = 0; i < names.length; i++) {
					if (values[i] == null || types[i].isCollectionType() || (names[i].equals("id") && !isSet(values[i], types[i])))
						continue;
					if (types[i].isEntityType()) {
						String nested = "e" + aliases++;
						from.append(" join ").append(alias).append('.').append(names[i]).append(' ').append(nested);
						add(unproxy(values[i]), nested, true);
					} else {
						equal(alias + "." + names[i], values[i]);
					}
				}
			}
			for (Object[] c : bean.criteria()) {
				int op = (Integer) c[2];
				String path = path(alias, (String) c[0]);
				if (op == Bean.NOT_NULL || op == Bean.IS_NULL || (op == Bean.EQUAL && c[1] == null)) {
					where.add(path + (op == Bean.NOT_NULL ? OPERATORS[Bean.NOT_NULL] : OPERATORS[Bean.IS_NULL]));
				} else {
					String name = "p" + params.size();
					params.put(name, c[1]);
					where.add(path + OPERATORS[op] + ":" + name);
				}
			}
			for (Object[] o : bean.orders())
				order.add(path(alias, (String) o[0]) + ((Integer) o[1] == Bean.DESC ? " desc" : " asc"));
		}

		Query<?> query(String select, boolean ordered) {
			StringBuilder hql = new StringBuilder(select).append(from);
			if (!where.isEmpty())
				hql.append(" where ").append(String.join(" and ", where));
			if (ordered && !order.isEmpty())
				hql.append(" order by ").append(String.join(", ", order));
			Query<?> query = session.createQuery(hql.toString());
			params.forEach(query::setParameter);
			return query;
		}
	}

	private ClassMetadata metadata(Bean bean) throws BackendException {
		ClassMetadata md = session.getSessionFactory().getClassMetadata(bean.getClass().getName());
		if (md == null)
			throw new DBMSException(DBMSException.FAILED, "Not mapped: " + bean.getClass().getName());
		return md;
	}

	private boolean isSet(Object id, Type type) {
		if (id == null)
			return false;
		if (id instanceof Number)
			return ((Number) id).longValue() > 0;
		if (type.isComponentType()) {
			for (Object value : ((CompositeType) type).getPropertyValues(id, getSession()))
				if (value == null)
					return false;
		}
		return true;
	}

	private static Bean unproxy(Object o) {
		if (o instanceof HibernateProxy)
			return (Bean) ((HibernateProxy) o).getHibernateLazyInitializer().getImplementation();
		return (Bean) o;
	}

	private DBMSException failure(Exception e) {
		logger.error(e.toString(), e);
		DBMSException failure = new DBMSException(DBMSException.FAILED, e.toString());
		failure.initCause(e);
		return failure;
	}
}
