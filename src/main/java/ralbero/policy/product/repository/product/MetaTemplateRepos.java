/*
 * Spring Data repository for MetaTemplate keyed by String id, giving CRUD, paging and
 * Specification-based queries.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

import ralbero.policy.product.model.product.MetaTemplate;

public interface MetaTemplateRepos extends JpaRepository<MetaTemplate, String>, JpaSpecificationExecutor<MetaTemplate> {
}
