/*
 * Gives generic save and read access to any mapped entity through an injected Hibernate
 * SessionFactory. Each public operation opens its own session, runs one save or one Criteria
 * query, and closes the session before returning. The findBy overloads reuse private helpers that
 * add restrictions and page bounds to a Criteria.
 */
package com.spring.hibernate.dao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;

public class HibernateDao implements InterfaceDao {
	
	/**
	 * Must be set through the setter before any other call, otherwise opening a session fails with
	 * a null reference.
	 */
	private SessionFactory sessionFactory;
	
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory=sessionFactory;
	}
	
	@Override
	public <T> T save(T obj) {
		try (Session session = sessionFactory.openSession()) {
			session.beginTransaction();
			// The save happens inside a transaction that is committed before the session closes,
			// so the row is written when the method returns.
			session.save(obj);
			session.getTransaction().commit();
		}
		return obj;
	}
	
	@Override
	public <T,ID extends Serializable> T findById(Class<T> clazz, ID id) {
		T ret;
		try (Session session = sessionFactory.openSession()) {
			// Session.get returns null when no row has this identifier.
			ret=session.get(clazz, id);
		}
		return ret;
	}
	
	@Override
	public <T> List<T> findAll(Class<T> clazz, int first, int max) {
		List<T> TList;
		try (Session session = sessionFactory.openSession()) {
			Criteria criteria = session.createCriteria(clazz);
			paginate(criteria, first, max);
			TList=criteria.list();
		}
		return TList;
	}
	
	@Override
	public <T> List<T> findAll(Class<T> clazz) {
		List<T> TList;
		try (Session session = sessionFactory.openSession()) {
			TList=session.createCriteria(clazz).list();
		}
		return TList;
	}
	
	private void paginate(Criteria criteria, int first, int max) {
		// first is a zero-based offset: first=20, max=10 returns rows 21 to 30.
		criteria.setFirstResult(first).setMaxResults(max);
	}

	private void findBy(Criteria criteria,Criterion... conditions) {
		for(Criterion criterion: conditions) {
			// Restrictions added one by one are combined with AND.
			criteria.add(criterion);
		}
	}

	public <T> List<T> findBy(Class<T> clazz,int first,int max,Criterion... conditions) {
		List<T> TList;
		try (Session session=sessionFactory.openSession()) {
			Criteria criteria=session.createCriteria(clazz);
			this.findBy(criteria, conditions);	
			this.paginate(criteria, first, max);
			TList=criteria.list();
		}
		return TList;
	}

	public <T> List<T>findBy(Class<T> clazz, Criterion... conditions) {
		List<T> TList;
		try (Session session=sessionFactory.openSession()) {
			Criteria criteria=session.createCriteria(clazz);
			this.findBy(criteria, conditions);	
			TList=criteria.list();
		}
		return TList;
	}

	
	
	
}
