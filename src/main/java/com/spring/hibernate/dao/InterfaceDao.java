/*
 * Declares generic save, lookup by identifier and list-all operations, with optional paging, for
 * any entity.
 */
package com.spring.hibernate.dao;

import java.io.Serializable;
import java.util.List;

public interface InterfaceDao {
	public <T> T save(T obj);
	public <T,ID extends Serializable> T findById(Class<T> clazz, ID id);
	public <T> List<T> findAll(Class<T> clazz, int first, int max);
	public <T> List<T> findAll(Class<T> clazz);
}
