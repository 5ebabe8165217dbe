/*
 * Spring Data repository for MetaData keyed by its String id, with CRUD, paging and Specification
 * queries.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.policy.product.model.product.MetaData;

public interface MetaDataRepos extends JpaRepository<MetaData, String>, JpaSpecificationExecutor<MetaData> {
}
